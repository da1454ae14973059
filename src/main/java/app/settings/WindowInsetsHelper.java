/*
 * Computes the top inset the screen should leave and publishes it through topInsetLiveData, which
 * starts at 0. The inset adds 10 mm while a CAM sensor is in use.
 */
package app.settings;

import app.platform.FoldState;
import app.platform.FoldStateValue;

import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.lifecycle.MutableLiveData;

import app.camera.state.LightController;

import app.sensor.CameraMode;

import io.lightray.photone.app.Photone;

public abstract class WindowInsetsHelper {
	public static final MutableLiveData topInsetLiveData = new MutableLiveData(0);

	/**
	 * Applies only while either sensor type is CAM: 10 mm converted to pixels for the app's
	 * display.
	 */
	public static int getTopInsetPx() {
		CameraMode sensorType = LightController.preferredSensor;
		CameraMode cameraMode = CameraMode.CAM;
		int inset;
		// Extra top offset only while the camera sensor is in use
		if (sensorType != cameraMode && LightController.getActiveSensorType() != cameraMode) {
			inset = 0;
		} else {
			// The cast truncates. At an xdpi of 400, 10 mm is 10 × 400 / 25.4 ≈ 157.48, which
			// gives 157 px.
			inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10.0F, Photone.getAppContext()
					.getResources()
					.getDisplayMetrics());
		}

		return inset;
	}

	public static void updateTopInset(WindowInsets insets) {
		int topInset;
		// Cutouts are read only on Android Q and later; older versions always publish 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			DisplayCutout displayCutout = insets.getDisplayCutout();
			if (displayCutout != null) {
				topInset = displayCutout.getSafeInsetTop() + getTopInsetPx();
			} else if (FoldState.state == FoldStateValue.FOLD_OPEN) {
				// Without a cutout, an open fold adds a fixed 120 px. Any other state gets 0,
				// which drops the camera offset as well.
				topInset = getTopInsetPx() + 120;
			} else {
				topInset = 0;
			}
		} else {
			topInset = 0;
		}

		// setValue must be called on the main thread.
		topInsetLiveData.setValue(topInset);
	}
}
