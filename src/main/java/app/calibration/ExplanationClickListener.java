package app.calibration;

import android.view.View;

import app.camera.state.LightController;
import app.sensor.CameraMode;
import device.DeviceInfo;
import io.lightray.photone.calibration.view.UserCalibrationExplanationFragment;
import io.lightray.photone.models.Guide;

/**
 * The calibration explanation's buttons: close (0); calibrate, on to the references (1, 3, 6);
 * the calibration guide (2, 4); the guide on the sensors (7); switch to the camera and calibrate it (5).
 */
public final class ExplanationClickListener implements View.OnClickListener {
	public final UserCalibrationExplanationFragment fragment;
	public final int code;

	public ExplanationClickListener(UserCalibrationExplanationFragment fragment, int code) {
		this.fragment = fragment;
		this.code = code;
	}

	@Override
	public void onClick(View view) {
		switch (code) {
			case 0:
				DeviceInfo.navigateBack(fragment);
				return;
			case 2:
			case 4:
				fragment.navigateToGuide(Guide.CALIBRATE_PHOTONE);
				return;
			case 7:
				fragment.navigateToGuide(Guide.DIFFERENT_INTENSITY_SENSORS);
				return;
			case 5:
				LightController.setSensorType(CameraMode.CAM);
				fragment.navigateNext();
				return;
			default:
				fragment.navigateNext();
		}
	}
}
