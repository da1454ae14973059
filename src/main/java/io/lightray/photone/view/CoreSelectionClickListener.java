package io.lightray.photone.view;

import android.view.View;

import app.camera.state.LightController;
import app.sensor.CameraMode;

/**
 * Click listeners of the core selection screen: close (0), the camera (1), the light sensor (2),
 * and "later" (3, shown only when a choice is asked for), which keeps the sensor that measures now.
 */
public final class CoreSelectionClickListener implements View.OnClickListener {
	public final CoreSelectionFragment fragment;
	public final int variant;

	public CoreSelectionClickListener(CoreSelectionFragment fragment, int variant) {
		this.fragment = fragment;
		this.variant = variant;
	}

	@Override
	public final void onClick(View view) {
		switch (this.variant) {
			case 0:
				device.DeviceInfo.navigateBack(this.fragment);
				break;
			case 1:
				this.fragment.selectCore(CameraMode.CAM, true);
				break;
			case 2:
				this.fragment.selectCore(CameraMode.ALS, true);
				break;
			default:
				CameraMode current = LightController.getActiveSensorType();
				this.fragment.selectCore(current != null ? current : CameraMode.ALS, true);
		}
	}
}
