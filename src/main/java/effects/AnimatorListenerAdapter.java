/*
 * Wraps a no-argument action as an animator listener that runs it each time the animation ends,
 * which on Android also happens after the animation is cancelled.
 */
package effects;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

/** Runs an action when an animation ends. */
public final class AnimatorListenerAdapter extends android.animation.AnimatorListenerAdapter {
	public final Function0 action;

	public AnimatorListenerAdapter(Function0 action) {
		this.action = action;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		action.invoke();
	}
}
