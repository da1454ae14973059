package io.lightray.photone.view;

import android.view.View;

import app.settings.AppPreferences;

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
