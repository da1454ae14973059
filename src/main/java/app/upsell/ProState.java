package app.upsell;

import androidx.lifecycle.MutableLiveData;

import device.DeviceChecks;

/** Whether the pro upgrade is bought, as the billing service answers. */
public final class ProState {
	public static final MutableLiveData<Boolean> proState = new MutableLiveData<>(DeviceChecks.isPro());

	/** Asks the billing service again (after a purchase or a restore). */
	public static void refresh() {
		proState.setValue(DeviceChecks.isPro());
	}
}
