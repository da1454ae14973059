package gestures;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

import app.camera.state.LightController;
import io.lightray.photone.main.view.MainFragment;

/**
 * The touch area above the pages: a tap holds the reading (or measures live again), a sideways
 * swipe turns to the next or previous page.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
	public final MainFragment fragment;
	private float downX;
	private float downY;

	public SwipeTouchListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
			if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
				ViewPager2 pager = fragment.getBinding().lightSourcePager;
				pager.setCurrentItem(pager.getCurrentItem() + (dx < 0 ? 1 : -1));
			} else {
				view.performClick();
				LightController.toggleSensors(null);
			}
		}
		return true;
	}
}
