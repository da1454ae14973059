/*
 * Binds the diffuser-required layout's four views with RequiredViews.required and stores them. Any
 * missing id throws before the binding is built.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of layout fragment_diffuser_required. */
public final class DiffuserRequiredBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View safeArea;
	public final View enableButton;
	public final View laterButton;
	public final View helpButton;

	public DiffuserRequiredBinding(ConstraintLayout root, View safeArea, View enableButton, View laterButton, View helpButton) {
		this.root = root;
		this.safeArea = safeArea;
		this.enableButton = enableButton;
		this.laterButton = laterButton;
		this.helpButton = helpButton;
	}

	@Override
	public View getRoot() {
		return root;
	}

	public static DiffuserRequiredBinding bind(View view) {
		// The root cast requires a ConstraintLayout, and the lookups run in argument order.
		return new DiffuserRequiredBinding((ConstraintLayout) view, required(view, R.id.safe_area), required(view, R.id.enable_button), required(view, R.id.later_button), required(view, R.id.help_button));
	}
}
