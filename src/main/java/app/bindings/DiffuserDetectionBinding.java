/*
 * Binds the diffuser detection layout in two steps. bind looks up eight views with findViewById
 * and throws at the first missing one; the constructor only stores what it is given. It builds its
 * exception itself, with the same message RequiredViews uses.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

/** View binding of layout fragment_diffuser_detection. */
public final class DiffuserDetectionBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageButton diffuserButton;
	public final Button helpButton;
	public final View safeArea;
	public final TextView titleText;
	public final LinearLayout warningCard;
	public final TextView warningText;
	public final Button continueButton;
	public final Button laterButton;

	/**
	 * Nothing is checked here: bind has already ensured every argument is non-null.
	 */
	public DiffuserDetectionBinding(ConstraintLayout root, ImageButton diffuserButton, Button helpButton, View safeArea, TextView titleText, LinearLayout warningCard, TextView warningText, Button continueButton, Button laterButton) {
		this.root = root;
		this.diffuserButton = diffuserButton;
		this.helpButton = helpButton;
		this.safeArea = safeArea;
		this.titleText = titleText;
		this.warningCard = warningCard;
		this.warningText = warningText;
		this.continueButton = continueButton;
		this.laterButton = laterButton;
	}

	@Override
	public View getRoot() {
		return root;
	}

	/**
	 * Checks run in field order, so the exception names the first missing id. findViewById
	 * searches the whole tree under view.
	 */
	public static DiffuserDetectionBinding bind(View view) {
		ImageButton diffuserButton = view.findViewById(R.id.diffuser_button);
		if (diffuserButton == null) throw missing(view, R.id.diffuser_button);
		Button helpButton = view.findViewById(R.id.help_button);
		if (helpButton == null) throw missing(view, R.id.help_button);
		View safeArea = view.findViewById(R.id.safe_area);
		if (safeArea == null) throw missing(view, R.id.safe_area);
		TextView titleText = view.findViewById(R.id.title_text);
		if (titleText == null) throw missing(view, R.id.title_text);
		LinearLayout warningCard = view.findViewById(R.id.warning_card);
		if (warningCard == null) throw missing(view, R.id.warning_card);
		TextView warningText = view.findViewById(R.id.warning_text);
		if (warningText == null) throw missing(view, R.id.warning_text);
		Button continueButton = view.findViewById(R.id.continue_button);
		if (continueButton == null) throw missing(view, R.id.continue_button);
		Button laterButton = view.findViewById(R.id.later_button);
		if (laterButton == null) throw missing(view, R.id.later_button);
		// The view must be the layout's ConstraintLayout root, or the cast throws.
		return new DiffuserDetectionBinding((ConstraintLayout) view, diffuserButton, helpButton, safeArea, titleText, warningCard, warningText, continueButton, laterButton);
	}

	/**
	 * Returns the exception rather than throwing it, so each check reads as throw missing(...).
	 * getResourceName gives the id as package:type/name.
	 */
	private static NullPointerException missing(View view, int id) {
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
