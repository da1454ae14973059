package settings;

import app.camera.model.LightSourceType;
import app.preferences.PreferenceKeys;
import app.storage.AppPreferences;

/** Settings the light controller restores when it starts: the measurement mode, and the light source used until one is chosen. */
public final class SettingsState {
	public static int measurementModeId = AppPreferences.appPreferences.getInt(PreferenceKeys.MEASUREMENT_MODE.name, 0);
	public static final LightSourceType defaultLightSource = LightSourceType.LED_FS;
}
