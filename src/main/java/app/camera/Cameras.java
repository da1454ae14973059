/*
 * Searches once, when the class first loads, for a front-facing camera and keeps its id and
 * characteristics in frontCamera. The field stays null when there is none or the camera service
 * can't be queried.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.camera.params.CameraParams;
import io.lightray.photone.app.Photone;

/** The phone's front camera, which measures the light falling on the phone; null without one. */
public final class Cameras {
	public static final CameraParams frontCamera = findFrontCamera();

	private static CameraParams findFrontCamera() {
		CameraManager manager = (CameraManager) Photone.getAppContext().getSystemService(Context.CAMERA_SERVICE);
		try {
			// The first front camera in the service's id order wins.
			for (String id : manager.getCameraIdList()) {
				CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
				// LENS_FACING can be null, so it is checked before unboxing.
				Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
				if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
					return new CameraParams(id, characteristics);
				}
			}
		} catch (CameraAccessException e) {
			// An access failure is reported as a warning, and the field is left null.
			app.logging.ErrorReporter.reportWarning(e);
		}
		return null;
	}
}
