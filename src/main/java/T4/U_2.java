package T4;

import android.view.View;

import app.preferences.PreferenceKeys;
import app.settings.AppPreferences;
import io.lightray.photone.view.WelcomeFragment;

/**
 * Click listeners of the welcome screen: continue (0) and skip (1). Both mark the welcome as done
 * and return to the main screen; skipping also skips the onboarding tour.
 */
public final class U_2 implements View.OnClickListener {
	public final WelcomeFragment a;
	public final int b;

	public U_2(WelcomeFragment fragment, int variant) {
		this.a = fragment;
		this.b = variant;
	}

	@Override
	public final void onClick(View view) {
		AppPreferences.setOnboarded();
		if (this.b == 1) {
			app.storage.AppPreferences.appPreferences.edit().putBoolean(PreferenceKeys.onboardingDoneKey.name, true).apply();
		}
		device.DeviceInfo.navigateBack(this.a);
	}
}
