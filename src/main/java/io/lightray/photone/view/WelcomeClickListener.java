package io.lightray.photone.view;

import android.view.View;

import app.preferences.PreferenceKeys;
import app.settings.AppPreferences;

/**
 * Click listeners of the welcome screen: continue (0) and skip (1). Both mark the welcome as done
 * and return to the main screen; skipping also skips the onboarding tour.
 */
public final class WelcomeClickListener implements View.OnClickListener {
	public final WelcomeFragment fragment;
	public final int variant;

	public WelcomeClickListener(WelcomeFragment fragment, int variant) {
		this.fragment = fragment;
		this.variant = variant;
	}

	@Override
	public final void onClick(View view) {
		AppPreferences.setOnboarded();
		if (this.variant == 1) {
			app.storage.AppPreferences.appPreferences.edit().putBoolean(PreferenceKeys.onboardingDoneKey.name, true).apply();
		}
		device.DeviceInfo.navigateBack(this.fragment);
	}
}
