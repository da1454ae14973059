package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The views a binding needs, found under its root; a missing one fails with its name. */
public final class RequiredViews {
	public static <T extends View> T required(View root, int id) {
		T view = ViewBindings.findChildViewById(root, id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return view;
	}

	public static View[] find(View root, int... ids) {
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			views[i] = required(root, ids[i]);
		}
		return views;
	}
}
