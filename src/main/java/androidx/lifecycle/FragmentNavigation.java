package androidx.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** NavHostFragment.findNavController under the name the decompiled code gives it. */
public final class FragmentNavigation {
	public static NavController findNavController(Fragment fragment) {
		return NavHostFragment.findNavController(fragment);
	}
}
