package c3;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Screen helpers: the safe area that keeps content clear of the system bars and cutouts, and leaving a screen. */
public final class h_2 {
	/** Insets the safe-area view by the system bars and the display cutout; content is laid out against it. */
	public static void r(Fragment fragment, View safeArea) {
		ViewCompat.setOnApplyWindowInsetsListener(safeArea, (view, windowInsets) -> {
			Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			params.setMargins(insets.left, insets.top, insets.right, insets.bottom);
			view.setLayoutParams(params);
			return windowInsets;
		});
		ViewCompat.requestApplyInsets(safeArea);
	}

	/** Goes back to the screen this one was opened from. */
	public static void i(Fragment fragment) {
		NavHostFragment.findNavController(fragment).popBackStack();
	}
}
