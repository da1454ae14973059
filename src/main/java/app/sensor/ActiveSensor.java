package app.sensor;

import app.camera.model.ColorTemperatureMode;

/** A sensor the light controller measures with: the light sensor or the camera. */
public interface ActiveSensor {
	/** PPFD, or null without a reading. */
	Double getParValue();

	/** Illuminance in lux, or null without a reading. */
	Double getVValue();

	CameraMode getMode();

	/** Whether the sensor measures without a diffuser on it. */
	boolean isSupported();

	boolean isAvailable();

	void setMeasurementType(ColorTemperatureMode mode);
}
