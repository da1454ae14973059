package calibration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The calibration steps' navigation arguments: mode is "chart", "meter" or "developer". */
public final class UserCalibrationFragmentArgs implements NavArgs {
	public final String mode;

	public UserCalibrationFragmentArgs(String mode) {
		this.mode = mode;
	}

	public static UserCalibrationFragmentArgs fromBundle(Bundle bundle) {
		return new UserCalibrationFragmentArgs(bundle.getString("mode", "meter"));
	}
}
