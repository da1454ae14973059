package io.lightray.photone.view;

import formatting.DateFormatter;
import app.camera.state.LightController;
import app.settings.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The settings (6) follow a calibration that loads or ends: its date and whether the custom calibration row shows. */
public final class SettingsCallback implements Function1 {
	public final int id;
	public final SettingsFragment fragment;

	public SettingsCallback(int id, SettingsFragment fragment) {
		this.id = id;
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object calibrating) {
		fragment.getBinding().statusText.setText(DateFormatter.format(AppPreferences.getStoredDate()));
		fragment.getBinding().customCalibration.setVisibility(LightController.isIntensityDefault() ? android.view.View.VISIBLE : android.view.View.GONE);
		return Unit.INSTANCE;
	}
}
