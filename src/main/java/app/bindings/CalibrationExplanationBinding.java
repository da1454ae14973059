/*
 * Binds the calibration explanation layout's views by id under its root in the public constructor,
 * failing with the view's resource name when any is missing. Callers then reach each view through
 * its final field.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of layout fragment_user_calibration_explanation. */
public final class CalibrationExplanationBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View safeArea;
	public final View closeButton;
	public final ImageView imageView;
	public final TextView subtitleText;
	public final TextView titleText;
	public final TextView bodyText;
	public final Button primaryButton;
	public final Button secondaryButton;
	public final Button tertiaryButton;

	public CalibrationExplanationBinding(View root) {
		// The cast requires the inflated root to be a ConstraintLayout.
		this.root = (ConstraintLayout) root;
		this.safeArea = required(root, R.id.safe_area);
		this.closeButton = required(root, R.id.close_button);
		// The imageView field is bound from id image.
		this.imageView = required(root, R.id.image);
		this.subtitleText = required(root, R.id.subtitle_text);
		this.titleText = required(root, R.id.title_text);
		this.bodyText = required(root, R.id.body_text);
		this.primaryButton = required(root, R.id.primary_button);
		this.secondaryButton = required(root, R.id.secondary_button);
		this.tertiaryButton = required(root, R.id.tertiary_button);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
