package app.common;

import app.camera.CameraController;
import app.camera.model.AwbChannel;
import app.camera.model.ExposureMode;
import app.camera.model.ProcessingMode;

/**
 * A setting change applied on the camera's image thread: 21 sets the brightness channel, 22 the
 * processing mode and 24 the exposure mode; a running camera then gets the new capture request.
 * The controller is either argument.
 */
public final class CameraTask implements Runnable {
	public final CameraController controller;
	public final int kind;
	public final Object value;

	public CameraTask(Object first, int kind, Object second) {
		boolean controllerFirst = first instanceof CameraController;
		this.controller = (CameraController) (controllerFirst ? first : second);
		this.kind = kind;
		this.value = controllerFirst ? second : first;
	}

	@Override
	public void run() {
		if (kind == 21) {
			controller.brightnessChannel = (AwbChannel) value;
			return;
		}
		if (kind == 22) {
			controller.processingMode = (ProcessingMode) value;
		} else {
			controller.requestedExposureMode = (ExposureMode) value;
			controller.resolveExposureMode();
		}
		if (controller.cameraDevice != null && controller.captureSession != null) {
			if (controller.getExposureMode() == ExposureMode.AE) {
				controller.initCaptureRequestAe();
			} else {
				controller.initCaptureRequest();
				controller.applySensorValues(controller.appliedSensitivity, controller.appliedExposureTime);
			}
		}
	}
}
