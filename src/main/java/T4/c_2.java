package T4;

import android.view.View;

import app.camera.state.LightController;
import app.sensor.CameraMode;
import io.lightray.photone.view.CoreSelectionFragment;

/**
 * Click listeners of the core selection screen: close (0), the camera (1), the light sensor (2),
 * and "later" (3, shown only when a choice is asked for), which keeps the sensor that measures now.
 */
public final class c_2 implements View.OnClickListener {
	public final CoreSelectionFragment a;
	public final int b;

	public c_2(CoreSelectionFragment fragment, int variant) {
		this.a = fragment;
		this.b = variant;
	}

	@Override
	public final void onClick(View view) {
		switch (this.b) {
			case 0:
				device.DeviceInfo.navigateBack(this.a);
				break;
			case 1:
				this.a.selectCore(CameraMode.CAM, true);
				break;
			case 2:
				this.a.selectCore(CameraMode.ALS, true);
				break;
			default:
				CameraMode current = LightController.getActiveSensorType();
				this.a.selectCore(current != null ? current : CameraMode.ALS, true);
		}
	}
}
