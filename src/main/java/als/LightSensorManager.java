package als;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.camera.model.ColorTemperatureMode;
import app.camera.state.LightController;
import app.sensor.ActiveSensor;
import app.sensor.CameraMode;
import io.lightray.photone.app.Photone;

/**
 * The phone's ambient light sensor as a measuring sensor: it gives lux, and PPFD through the
 * active light source's lux-to-PPFD factor.
 */
public final class LightSensorManager implements SensorEventListener, ActiveSensor {
	public static final LightSensorManager INSTANCE = new LightSensorManager();
	/** Readings at which light sensors stop rising (their range's end): the reading may be too low. */
	public static final int[] PRESET_VALUES = {4095, 8191, 16383, 32767, 65535};

	public final SensorManager sensorManager;
	public final Sensor sensor;
	/** The latest reading in lux, NaN before the first. */
	public double lastReading = Double.NaN;
	public ColorTemperatureMode mode;
	private double referenceLevel = Double.NaN;
	private int sampleCount;

	private LightSensorManager() {
		sensorManager = (SensorManager) Photone.getAppContext().getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		lastReading = event.values[0];
		sampleCount++;
		LightController.sampleCount.postValue(((Integer) LightController.sampleCount.getValue()) + 1);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public boolean hasReading() {
		return !Double.isNaN(lastReading);
	}

	/** The level readings are now measured from (the last one when the reading was rebased). */
	public void setReferenceLevel(double level) {
		referenceLevel = level;
	}

	public double getCurrentLevel() {
		return lastReading;
	}

	/** Readings since the last rebase. */
	public void setSampleCount(int count) {
		sampleCount = count;
	}

	@Override
	public Double getVValue() {
		return hasReading() ? lastReading : null;
	}

	@Override
	public Double getParValue() {
		return hasReading() ? lastReading * LightController.lightSource.ppfdPerLux : null;
	}

	@Override
	public CameraMode getMode() {
		return CameraMode.ALS;
	}

	/** The light sensor has no diffuser to add or remove. */
	@Override
	public boolean isSupported() {
		return false;
	}

	@Override
	public boolean isAvailable() {
		return sensor != null;
	}

	@Override
	public void setMeasurementType(ColorTemperatureMode mode) {
		this.mode = mode;
	}
}
