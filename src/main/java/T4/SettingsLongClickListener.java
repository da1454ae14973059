package T4;

import android.view.View;

import app.settings.AppPreferences;
import io.lightray.photone.view.SettingsFragment;

/** A long press on the settings' version (1) turns the developer mode on or off. */
public final class SettingsLongClickListener implements View.OnLongClickListener {
	public final int id;
	public final SettingsFragment fragment;

	public SettingsLongClickListener(int id, SettingsFragment fragment) {
		this.id = id;
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View view) {
		AppPreferences.developerMode = !AppPreferences.developerMode;
		return true;
	}
}
