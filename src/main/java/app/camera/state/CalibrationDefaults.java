package app.camera.state;

import app.camera.model.LightSourceType;
import settings.SettingsState;

/** The light source two calibrations are compared under first: the default one. */
public final class CalibrationDefaults {
	public static final LightSourceType LIGHT_SOURCE = SettingsState.defaultLightSource;
}
