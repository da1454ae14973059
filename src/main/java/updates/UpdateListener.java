/*
 * Drives a view's height from an animator: on each frame the animated value becomes the layout
 * height.
 */
package updates;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Sets a view's height (1) to each value of an int animation. */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final int kind;
	public final View view;

	public UpdateListener(int kind, View view) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The cast needs an int animator, such as one from ofInt; setting the params back requests
		// the new layout.
		params.height = (Integer) animation.getAnimatedValue();
		view.setLayoutParams(params);
	}
}
