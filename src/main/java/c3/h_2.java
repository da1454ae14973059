package c3;

import android.view.View;

import androidx.fragment.app.Fragment;

import device.DeviceInfo;

/** DeviceInfo's safe-area and back helpers under their minified name. */
public final class h_2 {
	public static void r(Fragment fragment, View safeArea) {
		DeviceInfo.applyInsets(fragment, safeArea);
	}

	public static void i(Fragment fragment) {
		DeviceInfo.navigateBack(fragment);
	}
}
