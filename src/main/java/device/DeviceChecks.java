package device;

import app.camera.Cameras;
import billing.Billing;

/** What the device offers for measuring. */
public final class DeviceChecks {
	public static final DeviceChecks INSTANCE = new DeviceChecks();

	/** The app store's product of the pro upgrade. */
	public static final String PRO_PRODUCT = "pro";

	/** Whether the pro upgrade was bought (the billing service answers). */
	public static boolean isPro() {
		return Billing.isPurchased(PRO_PRODUCT);
	}

	/** Whether the app can measure on this phone: with its light sensor or its front camera. */
	public static final androidx.lifecycle.MutableLiveData<Boolean> deviceSupported =
			new androidx.lifecycle.MutableLiveData<>(als.LightSensorManager.INSTANCE.isAvailable() || Cameras.frontCamera != null);

	public static boolean isFrontCameraAvailable() {
		return Cameras.frontCamera != null;
	}
}
