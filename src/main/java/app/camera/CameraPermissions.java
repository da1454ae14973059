package app.camera;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import io.lightray.photone.app.Photone;

/** The camera permission, and what the camera reported about being blocked. */
public final class CameraPermissions {
	/** Whether the permission was granted when last checked. */
	public static boolean granted;
	/** The camera is disabled by a device policy. */
	public static boolean cameraDisabled;
	/** The camera is blocked by the system's sensor privacy switch. */
	public static boolean sensorPrivacyBlocked;

	public static boolean isGranted() {
		granted = ContextCompat.checkSelfPermission(Photone.getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
		return granted;
	}

	/** Asks the user for the camera; the launcher's callback gets the answer. */
	public static void request(ActivityResultLauncher<String> launcher) {
		launcher.launch(Manifest.permission.CAMERA);
	}
}
