package androidx.lifecycle;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Library statics under one minified name: o is ViewBindings.findChildViewById. */
public final class Z_2 {
	public static View o(View rootView, int id) {
		return ViewBindings.findChildViewById(rootView, id);
	}
}
