package app.callbacks;

import app.camera.CameraMeasurement;
import app.camera.FrameSink;

/** The camera measurement's end of the controller (2): a settled exposure makes the measured value the last valid one. */
public final class ControllerListener implements FrameSink {
	public final int kind;
	public final CameraMeasurement measurement;

	public ControllerListener(int kind, CameraMeasurement measurement) {
		this.kind = kind;
		this.measurement = measurement;
	}

	@Override
	public void a() {
		measurement.lastValue = measurement.measuredValue;
	}
}
