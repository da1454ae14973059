package effects;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Ends an alpha animation: a view faded out to 0 is hidden, then the given action runs. */
public final class AlphaEndAction implements Runnable {
	public final float alpha;
	public final View view;
	public final Function0 onEnd;

	public AlphaEndAction(float alpha, View view, Function0 onEnd) {
		this.alpha = alpha;
		this.view = view;
		this.onEnd = onEnd;
	}

	@Override
	public void run() {
		if (alpha == 0f) {
			view.setVisibility(View.GONE);
		}
		onEnd.invoke();
	}
}
