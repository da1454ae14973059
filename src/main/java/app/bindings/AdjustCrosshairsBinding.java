/*
 * Binds the crosshair placement layout's views by id under its ConstraintLayout root, once, at
 * bind time. A missing view throws with its resource name, so a layout change is caught there
 * rather than at first use.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of placing the crosshairs (layout fragment_adjust_crosshairs). */
public final class AdjustCrosshairsBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View cancelButton;
	public final View confirmButton;
	public final FrameLayout crosshairsOverlayContainer;
	public final View crosshairsTarget;
	public final TextView instructionsText;
	public final View safeArea;
	public final VideoView video;

	private AdjustCrosshairsBinding(ConstraintLayout root) {
		this.root = root;
		this.cancelButton = required(root, R.id.cancel_button);
		this.confirmButton = required(root, R.id.confirm_button);
		this.crosshairsOverlayContainer = required(root, R.id.crosshairs_overlay_container);
		this.crosshairsTarget = required(root, R.id.crosshairs_target);
		this.instructionsText = required(root, R.id.instructions_text);
		this.safeArea = required(root, R.id.safe_area);
		// The video field comes from id video_view.
		this.video = required(root, R.id.video_view);
	}

	/**
	 * The view passed must be the layout's ConstraintLayout root, or the cast throws
	 * ClassCastException.
	 */
	public static AdjustCrosshairsBinding bind(View view) {
		return new AdjustCrosshairsBinding((ConstraintLayout) view);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
