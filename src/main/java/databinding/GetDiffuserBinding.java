/*
 * Gathers the views of the screen that shows where to get a diffuser: an accessory card and a
 * paper card with four points each, a separator, and the dismiss and shop buttons. bind casts the
 * root, and the private constructor fills every field by looking each id up under that root with
 * required. Each point's row is wrapped in turn by GetDiffuserPointBinding.bind, which exposes its
 * icon and text. The fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of where to get a diffuser (layout fragment_get_diffuser). */
public final class GetDiffuserBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View safeArea;
	public final LinearLayout cardContainer;
	public final ConstraintLayout accessoryCard;
	public final ConstraintLayout paperCard;
	public final View separator;
	/**
	 * The numbered points follow the layout's ids, so accessoryPoint1 is accessory_point_1 and so
	 * on; code that fills them in order must follow the same numbering.
	 */
	public final GetDiffuserPointBinding accessoryPoint1, accessoryPoint2, accessoryPoint3, accessoryPoint4;
	public final GetDiffuserPointBinding paperPoint1, paperPoint2, paperPoint3, paperPoint4;
	public final View dismissButton;
	public final View accessoryButton;
	public final View paperButton;

	private GetDiffuserBinding(ConstraintLayout root) {
		this.root = root;
		this.safeArea = required(root, R.id.safe_area);
		this.cardContainer = required(root, R.id.card_container);
		this.accessoryCard = required(root, R.id.accessory_card);
		this.paperCard = required(root, R.id.paper_card);
		this.separator = required(root, R.id.separator);
		this.accessoryPoint1 = GetDiffuserPointBinding.bind(required(root, R.id.accessory_point_1));
		this.accessoryPoint2 = GetDiffuserPointBinding.bind(required(root, R.id.accessory_point_2));
		this.accessoryPoint3 = GetDiffuserPointBinding.bind(required(root, R.id.accessory_point_3));
		this.accessoryPoint4 = GetDiffuserPointBinding.bind(required(root, R.id.accessory_point_4));
		this.paperPoint1 = GetDiffuserPointBinding.bind(required(root, R.id.paper_point_1));
		this.paperPoint2 = GetDiffuserPointBinding.bind(required(root, R.id.paper_point_2));
		this.paperPoint3 = GetDiffuserPointBinding.bind(required(root, R.id.paper_point_3));
		this.paperPoint4 = GetDiffuserPointBinding.bind(required(root, R.id.paper_point_4));
		this.dismissButton = required(root, R.id.dismiss_button);
		this.accessoryButton = required(root, R.id.accessory_button);
		this.paperButton = required(root, R.id.paper_button);
	}

	/**
	 * The root must be a ConstraintLayout; any other view type throws ClassCastException before a
	 * single lookup runs.
	 */
	public static GetDiffuserBinding bind(View view) {
		return new GetDiffuserBinding((ConstraintLayout) view);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
