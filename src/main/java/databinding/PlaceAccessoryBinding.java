/*
 * Gathers the views of the help for placing the accessory: the tutorial video and its text, the
 * crosshairs overlay's container, and the continue, help and sensor buttons. bind casts the root,
 * and the private constructor looks every id up under that root with required, storing each view
 * in a final field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of the help for placing the accessory (layout fragment_place_accessory). */
public final class PlaceAccessoryBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View continueButton;
	public final FrameLayout crosshairsOverlayContainer;
	public final TextView helpButton;
	public final View safeArea;
	public final View sensorButton;
	public final TextView tutorialText;
	public final VideoView videoView;

	private PlaceAccessoryBinding(ConstraintLayout root) {
		this.root = root;
		this.continueButton = required(root, R.id.continue_button);
		this.crosshairsOverlayContainer = required(root, R.id.crosshairs_overlay_container);
		this.helpButton = required(root, R.id.help_button);
		this.safeArea = required(root, R.id.safe_area);
		this.sensorButton = required(root, R.id.sensor_button);
		this.tutorialText = required(root, R.id.tutorial_text);
		this.videoView = required(root, R.id.video_view);
	}

	/**
	 * The root must be a ConstraintLayout; any other view throws ClassCastException at the cast,
	 * before any lookup.
	 */
	public static PlaceAccessoryBinding bind(View view) {
		return new PlaceAccessoryBinding((ConstraintLayout) view);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
