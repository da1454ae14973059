package androidx.lifecycle;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

/** Library statics under one minified name: o is ViewBindings.findChildViewById, p NavHostFragment.findNavController. */
public final class Z_2 {
	public static <T extends View> T o(View rootView, int id) {
		return ViewBindings.findChildViewById(rootView, id);
	}

	public static NavController p(Fragment fragment) {
		return NavHostFragment.findNavController(fragment);
	}
}
