/*
 * Reads a camera's characteristics once, in the constructor, and keeps the sensor's exposure-time
 * and sensitivity bounds, its longest frame duration and the first listed aperture and focal
 * length as plain fields. Any characteristic the device does not report leaves its field null, so
 * callers must check before unboxing.
 */
package app.camera.params;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * A camera's id, characteristics and the sensor and lens limits the exposure loop works within.
 * exposureAdjustSpeed scales each exposure-value step of the manual exposure loop.
 */
public final class CameraParams {
	public final String cameraId;
	public final CameraCharacteristics characteristics;
	public final Long minExposureTime;
	public final Long maxExposureTime;
	public final Long frameDuration;
	public final Integer minSensitivity;
	public final Integer maxSensitivity;
	public final Float aperture;
	public final Float focalLength;
	/**
	 * Fixed at 0.5 for every camera rather than read from the characteristics.
	 */
	public final double exposureAdjustSpeed = 0.5;
	/** How the developer screen names the camera. */
	public final String displayName;

	public CameraParams(String cameraId, CameraCharacteristics characteristics) {
		this.cameraId = cameraId;
		this.characteristics = characteristics;
		this.displayName = android.os.Build.MODEL + " camera " + cameraId;
		Range<Long> exposure = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
		Range<Integer> sensitivity = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
		float[] apertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
		float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
		// A missing range nulls both of its bounds together, so the minimum and maximum are either
		// both set or both null.
		this.minExposureTime = exposure != null ? exposure.getLower() : null;
		this.maxExposureTime = exposure != null ? exposure.getUpper() : null;
		this.frameDuration = characteristics.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION);
		this.minSensitivity = sensitivity != null ? sensitivity.getLower() : null;
		this.maxSensitivity = sensitivity != null ? sensitivity.getUpper() : null;
		// Only the first entry of each lens array is kept, and an empty or missing array gives
		// null instead of an index error.
		this.aperture = apertures != null && apertures.length > 0 ? apertures[0] : null;
		this.focalLength = focalLengths != null && focalLengths.length > 0 ? focalLengths[0] : null;
	}
}
