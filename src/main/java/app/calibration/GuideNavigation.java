/*
 * Navigation from the calibration explanation to the guide screen, carrying which guide opens
 * first as a bundle argument.
 */
package app.calibration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lightray.photone.R;
import io.lightray.photone.models.Guide;

/** From the calibration explanation to a guide (initialGuide). */
public final class GuideNavigation implements NavDirections {
	public final Guide initialGuide;

	public GuideNavigation(Guide initialGuide) {
		this.initialGuide = initialGuide;
	}

	@Override
	public int getActionId() {
		return R.id.action_userCalibrationExplanationFragment_to_webviewFragment;
	}

	@Override
	public Bundle getArguments() {
		Bundle arguments = new Bundle();
		// The guide is stored as a Serializable under key initialGuide, and each call builds a
		// fresh Bundle.
		arguments.putSerializable("initialGuide", initialGuide);
		return arguments;
	}
}
