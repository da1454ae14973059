package app.diffuser;

import android.view.View;

import app.preferences.PreferenceKeys;
import app.storage.AppPreferences;
import device.DeviceInfo;
import io.lightray.photone.diffuser.AdjustCrosshairsFragment;

/** Confirm (0) stores where the crosshairs stand as the sensor's point ("x|y"); cancel (1) keeps the old one. Both go back. */
public final class CrosshairsClickListener implements View.OnClickListener {
	public final AdjustCrosshairsFragment fragment;
	public final int button;

	public CrosshairsClickListener(AdjustCrosshairsFragment fragment, int button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		if (button == 0 && fragment.overlay != null) {
			String point = fragment.overlay.point.x + "|" + fragment.overlay.point.y;
			AppPreferences.appPreferences.edit().putString(PreferenceKeys.STORED_POINT.name, point).apply();
		}
		DeviceInfo.navigateBack(fragment);
	}
}
