package D0;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** androidx.viewbinding.ViewBinding under its minified name; a is getRoot. */
public interface a_2 extends ViewBinding {
	View a();

	@Override
	default View getRoot() {
		return a();
	}
}
