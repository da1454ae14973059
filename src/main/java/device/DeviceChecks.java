package device;

import app.camera.Cameras;

/** What the device offers for measuring. */
public final class DeviceChecks {
	public static final DeviceChecks INSTANCE = new DeviceChecks();

	public static boolean isFrontCameraAvailable() {
		return Cameras.frontCamera != null;
	}
}
