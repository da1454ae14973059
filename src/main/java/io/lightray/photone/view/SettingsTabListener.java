/*
 * Maps the picked tab to a LuxSource by its index, then makes that source the light controller's
 * unit, stores its ordinal and logs a setting change.
 */
package io.lightray.photone.view;

import com.google.android.material.tabs.TabLayout;

import app.camera.state.LightController;
import app.preferences.PreferenceKeys;
import app.storage.AppPreferences;
import model.LuxSource;
import services.Globals;

/** The settings' unit tabs (1): the picked tab's LuxSource is shown and stored (by ordinal, as LightController reads it). */
public final class SettingsTabListener implements TabLayout.OnTabSelectedListener {
	public final int id;

	public SettingsTabListener(int id) {
		this.id = id;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Matches on index, not ordinal: tab 0 picks FC, stored as ordinal 1, and tab 1 picks LUX,
		// stored as 0.
		for (LuxSource source : LuxSource.entries) {
			if (source.index == tab.getPosition()) {
				LightController.luxSource = source;
				AppPreferences.appPreferences.edit().putInt(PreferenceKeys.LUX_SOURCE.name, source.ordinal()).apply();
				Globals.tracker.logSettingChange();
			}
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
}
