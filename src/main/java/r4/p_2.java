package r4;

import androidx.fragment.app.Fragment;

import args.FragmentArgumentsProvider;

/** FragmentArgumentsProvider under its minified name (variants 2 core selection, 3 store, 4 updated measurements). */
public final class p_2 extends FragmentArgumentsProvider {
	public p_2(int variant, Fragment fragment) {
		super(variant, fragment);
	}
}
