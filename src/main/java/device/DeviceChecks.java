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

	/** isPro under the name the support dialog asks it by. */
	public static boolean hasPro() {
		return isPro();
	}

	/**
	 * Whether the user is in the app's beta programme, which opens the pro settings without pro.
	 * The store stand-in knows of no beta programme, so nobody is.
	 */
	public static boolean isBetaUser;

	/** Whether the settings show the beta badge, for users of the beta; like isBetaUser, nobody. */
	public static boolean isSupported;

	/** Whether the app can measure on this phone: with its light sensor or its front camera. */
	public static final androidx.lifecycle.MutableLiveData<Boolean> deviceSupported =
			new androidx.lifecycle.MutableLiveData<>(als.LightSensorManager.INSTANCE.isAvailable() || Cameras.frontCamera != null);

	public static boolean isFrontCameraAvailable() {
		return Cameras.frontCamera != null;
	}
}
