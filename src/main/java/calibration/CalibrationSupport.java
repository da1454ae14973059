package calibration;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

import app.camera.Cameras;
import helpers.Events;
import io.lightray.photone.core.calibration.CalibrationProfile;

/**
 * The device calibration the camera measures with, once it is loaded (event 21 carries it, or
 * null when there is none), and the linearity curve used where a calibration has none.
 */
public final class CalibrationSupport {
	public static CalibrationProfile deviceCalibration;
	/** No correction: factor 1 at every intensity. */
	public static final Double[][] DEFAULT_CURVE = {{0.0, 1.0}};

	static {
		Events.listen(event -> {
			if (event.id == 21) deviceCalibration = (CalibrationProfile) event.data;
			return null;
		});
	}

	/** Whether a device calibration is loaded. */
	public static boolean isAvailable() {
		return deviceCalibration != null;
	}

	/** Whether the front camera lets the app set sensitivity and exposure time itself. */
	public static boolean isManualExposureSupported() {
		if (Cameras.frontCamera == null) return false;
		int[] capabilities = Cameras.frontCamera.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
		if (capabilities == null) return false;
		for (int capability : capabilities) {
			if (capability == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR) return true;
		}
		return false;
	}
}
