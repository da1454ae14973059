package config;

import android.os.Build;

import device.DeviceInfo;

/** Facts about this phone that the guides show. */
public final class Constants {
	/** The phone's name as it is sold, where it is known; otherwise its model code. */
	public static String getDeviceName() {
		return DeviceInfo.marketingName(DeviceInfo.normalizeModel(Build.MODEL));
	}
}
