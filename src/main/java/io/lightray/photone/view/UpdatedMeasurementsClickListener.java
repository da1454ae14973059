package io.lightray.photone.view;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.onboarding.ActionMainFragmentToWebviewFragment;
import app.storage.AppPreferences;
import io.lightray.photone.models.Guide;

/**
 * Click listeners of the updated measurements screen: done (0) and learn more (1) mark the update
 * as seen, so the main screen stops opening this screen; learn more then opens the light-source
 * guide. Close (2) only goes back.
 */
public final class UpdatedMeasurementsClickListener implements View.OnClickListener {
	public final UpdatedMeasurementsFragment fragment;
	public final int variant;

	public UpdatedMeasurementsClickListener(UpdatedMeasurementsFragment fragment, int variant) {
		this.fragment = fragment;
		this.variant = variant;
	}

	@Override
	public final void onClick(View view) {
		if (this.variant != 2) {
			AppPreferences.appPreferences.edit().putBoolean("updatedMeasurementsSeen", true).apply();
		}
		if (this.variant == 1) {
			NavHostFragment.findNavController(this.fragment).navigate(new ActionMainFragmentToWebviewFragment(Guide.CHOOSE_LIGHT_SOURCE_SETTING));
		} else {
			device.DeviceInfo.navigateBack(this.fragment);
		}
	}
}
