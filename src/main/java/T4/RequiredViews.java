package T4;

import android.view.View;

import androidx.lifecycle.Z_2;

/** The views a binding needs, found under its root; fails with the name of the first missing one. */
final class RequiredViews {
	static View[] find(View root, int... ids) {
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = Z_2.o(root, ids[i]);
			if (views[i] == null) {
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		return views;
	}
}
