package app.calibration;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import device.DeviceInfo;
import io.lightray.photone.R;
import io.lightray.photone.calibration.view.UserCalibrationReferenceFragment;
import io.lightray.photone.models.Guide;

/**
 * The calibration references: the light meter row (2) and continue (0) calibrate against a light
 * meter ("meter"), the chart row (5) against the chart ("chart"), the developer row (3) with the
 * developer's steps; the reference button (4) opens the calibration guide; back (1) leaves.
 */
public final class ReferenceClickListener implements View.OnClickListener {
	public final UserCalibrationReferenceFragment fragment;
	public final int code;

	public ReferenceClickListener(UserCalibrationReferenceFragment fragment, int code) {
		this.fragment = fragment;
		this.code = code;
	}

	@Override
	public void onClick(View view) {
		switch (code) {
			case 1:
				DeviceInfo.navigateBack(fragment);
				return;
			case 4: {
				Bundle arguments = new Bundle();
				arguments.putSerializable("initialGuide", Guide.CALIBRATE_PHOTONE);
				NavHostFragment.findNavController(fragment).navigate(R.id.action_userCalibrationReferenceFragment_to_webviewFragment, arguments);
				return;
			}
			default: {
				Bundle arguments = new Bundle();
				arguments.putString("mode", code == 5 ? "chart" : code == 3 ? "developer" : "meter");
				NavHostFragment.findNavController(fragment).navigate(R.id.action_userCalibrationReferenceFragment_to_userCalibrationFragment, arguments);
			}
		}
	}
}
