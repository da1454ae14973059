package L;

import android.view.View;

import androidx.core.view.ViewCompat;

/** androidx.core.view.ViewCompat under its minified name, with the minified member the app calls. */
public final class G_2 {
	/** Asks for the window insets to be dispatched to the view again. */
	public static void c(View view) {
		ViewCompat.requestApplyInsets(view);
	}
}
