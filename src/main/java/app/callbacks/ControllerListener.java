package app.callbacks;

import app.camera.CameraMeasurement;
import app.camera.FrameSink;
import app.camera.model.ProcessingMode;
import app.camera.params.AeResult;

/**
 * The camera measurement's end of the controller (2): a settled exposure makes the measured value
 * the last valid one, and with the automatic white balance (the colour temperature camera) its
 * gains give the light's colour temperature.
 */
public final class ControllerListener implements FrameSink {
	public final int kind;
	public final CameraMeasurement measurement;

	public ControllerListener(int kind, CameraMeasurement measurement) {
		this.kind = kind;
		this.measurement = measurement;
	}

	@Override
	public void onExposureSettled() {
		measurement.lastValue = measurement.measuredValue;
		AeResult sample = measurement.controller.lastFrameSample;
		if (measurement.controller.processingMode == ProcessingMode.AUTO && sample != null && sample.frameResult.colorGains != null) {
			measurement.colorTemperature = CameraMeasurement.colorTemperature(sample.frameResult.colorGains);
		}
	}
}
