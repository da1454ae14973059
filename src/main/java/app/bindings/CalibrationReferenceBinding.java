/*
 * Binds the calibration reference screen: three rows plus its buttons. Each row is wrapped in an
 * Item that finds its icon and label inside that row's own root, so the rows can share ids. Any
 * missing view throws at construction.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of layout fragment_user_calibration_reference: three reference rows and the screen's buttons. */
public final class CalibrationReferenceBinding implements ViewBinding {
	/** One reference row (layout item_calibration_reference). */
	public static final class Item {
		public final ConstraintLayout root;
		public final View icon;
		public final TextView label;

		/**
		 * The icon and label are looked up only under this row's root, which keeps the three rows'
		 * image and title ids apart.
		 */
		Item(View root) {
			this.root = (ConstraintLayout) root;
			this.icon = required(root, R.id.image);
			this.label = required(root, R.id.title);
		}
	}

	public final ConstraintLayout root;
	public final View safeArea;
	public final Item firstItem;
	public final Item secondItem;
	public final Item developerItem;
	public final View referenceButton;
	public final View continueButton;
	public final View backButton;

	public CalibrationReferenceBinding(View root) {
		this.root = (ConstraintLayout) root;
		this.safeArea = required(root, R.id.safe_area);
		this.firstItem = new Item(required(root, R.id.first_item));
		this.secondItem = new Item(required(root, R.id.second_item));
		this.developerItem = new Item(required(root, R.id.developer_item));
		this.referenceButton = required(root, R.id.reference_button);
		this.continueButton = required(root, R.id.continue_button);
		// The backButton field is bound from id close_button.
		this.backButton = required(root, R.id.close_button);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
