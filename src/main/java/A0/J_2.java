package A0;

import android.view.View;

/** androidx.transition's ViewUtils transition alpha under its minified name: a gets it, b sets it. */
public final class J_2 {
	public static float a(View view) {
		return view.getTransitionAlpha();
	}

	public static void b(View view, float alpha) {
		view.setTransitionAlpha(alpha);
	}
}
