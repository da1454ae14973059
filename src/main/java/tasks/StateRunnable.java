package tasks;

import app.camera.state.LightController;
import app.logging.ErrorReporter;

/**
 * The light controller's periodic work: 1 reads the sensors and signals a measurement, 2 records
 * the history. An error is reported and the next run goes on.
 */
public final class StateRunnable implements Runnable {
	public final int kind;

	public StateRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public void run() {
		try {
			if (kind == 1) {
				LightController.tick++;
				LightController.refreshReadings();
				LightController.processReading();
				// The camera's newest frame is the preview thumbnail.
				if (LightController.camera != null && LightController.camera.controller.thumbnail != null) {
					LightController.pendingSample.postValue(LightController.camera.controller.thumbnail);
				}
			} else {
				LightController.recordSamples();
			}
		} catch (RuntimeException e) {
			ErrorReporter.report(e);
		}
	}
}
