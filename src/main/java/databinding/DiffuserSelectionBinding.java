/*
 * Holds the diffuser choice's views for the screen that wires up its options. bind finds the five
 * child views in one lookup under the root and passes them by position to the constructor.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

/** View binding of the diffuser choice (layout fragment_diffuser_selection). */
public final class DiffuserSelectionBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View accessoryOption;
	public final View getDiffuserOption;
	public final View noDiffuserOption;
	public final View paperOption;
	public final View safeArea;

	public DiffuserSelectionBinding(ConstraintLayout root, View accessoryOption, View getDiffuserOption, View noDiffuserOption, View paperOption, View safeArea) {
		this.root = root;
		this.accessoryOption = accessoryOption;
		this.getDiffuserOption = getDiffuserOption;
		this.noDiffuserOption = noDiffuserOption;
		this.paperOption = paperOption;
		this.safeArea = safeArea;
	}

	/**
	 * This code takes views[i] as the view of the i-th id passed, so the id list and the
	 * constructor arguments must stay in the same order. A root that is not a ConstraintLayout
	 * throws ClassCastException at the cast.
	 */
	public static DiffuserSelectionBinding bind(View view) {
		View[] views = app.bindings.RequiredViews.find(view, R.id.accessory_option, R.id.get_diffuser_option, R.id.no_diffuser_option, R.id.paper_option, R.id.safe_area);
		return new DiffuserSelectionBinding((ConstraintLayout) view, views[0], views[1], views[2], views[3], views[4]);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
