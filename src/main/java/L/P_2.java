package L;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** androidx.core.view.ViewCompat under its minified name, with the minified member the app calls. */
public final class P_2 {
	/** The view's window insets controller, or null when the view isn't in a window. */
	public static J0_2 c(View view) {
		WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
		return controller != null ? new J0_2(controller) : null;
	}
}
