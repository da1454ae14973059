package app.storage;

import android.content.SharedPreferences;

import app.preferences.PreferenceKey;

/** The app's SharedPreferences, set by the Application when it starts. */
public final class AppPreferences {
	public static SharedPreferences appPreferences;

	/** Null when the key was never stored. */
	public static String getString(PreferenceKey key) {
		return appPreferences.getString(key.name, null);
	}

	public static void putString(PreferenceKey key, String value) {
		appPreferences.edit().putString(key.name, value).apply();
	}

	/** Null when the key was never stored. */
	public static Integer getIntOrNull(PreferenceKey key) {
		return appPreferences.contains(key.name) ? appPreferences.getInt(key.name, 0) : null;
	}
}
