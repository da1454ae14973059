package app.camera.model;

import android.hardware.camera2.CameraMetadata;

/** Camera image processing: fixed white balance and colour (FIXED) or the device's auto white balance (AUTO). */
public enum ProcessingMode {
	FIXED,
	AUTO;

	/** Fixed processing uses daylight white balance under AE and none under ME; AUTO uses the device's. */
	public final int toAwbMode(ExposureMode exposureMode) {
		if (this == AUTO) return CameraMetadata.CONTROL_AWB_MODE_AUTO;
		return exposureMode == ExposureMode.AE ? CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT : CameraMetadata.CONTROL_AWB_MODE_OFF;
	}
}
