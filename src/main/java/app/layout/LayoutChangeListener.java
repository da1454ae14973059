package app.layout;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import app.settings.AppPreferences;
import io.lightray.photone.diffuser.AdjustCrosshairsFragment;
import overlay.CrosshairsOverlayView;

/**
 * Runs once the crosshairs screen is laid out (1): the editable crosshairs go to the stored point,
 * or to the target's position, as when the screen was already laid out.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
	public final int kind;
	public final AdjustCrosshairsFragment fragment;

	public LayoutChangeListener(int kind, AdjustCrosshairsFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		view.removeOnLayoutChangeListener(this);
		if (fragment.getView() == null) return;
		PointF stored = AppPreferences.getStoredPoint();
		fragment.crosshairsStartPosition = stored == null ? AdjustCrosshairsFragment.centerOf(fragment) : stored;
		Context context = fragment.requireContext();
		PointF start = new PointF(fragment.crosshairsStartPosition.x, fragment.crosshairsStartPosition.y);
		fragment.overlay = new CrosshairsOverlayView(context, start, true, fragment.getBinding().crosshairsOverlayContainer, false);
		fragment.getBinding().crosshairsOverlayContainer.addView(fragment.overlay);
	}
}
