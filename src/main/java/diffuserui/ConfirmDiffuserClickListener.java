package diffuserui;

import android.content.DialogInterface;

import app.camera.model.AccessoryMode;
import app.camera.state.LightController;
import device.DeviceInfo;
import io.lightray.photone.diffuser.DiffuserSelectionFragment;

/**
 * Confirms another diffuser although the user calibrated the intensity with the one before: the
 * calibration no longer fits, so it is reset, and the new diffuser is used.
 */
public final class ConfirmDiffuserClickListener implements DialogInterface.OnClickListener {
	public final DiffuserSelectionFragment fragment;
	public final AccessoryMode mode;

	public ConfirmDiffuserClickListener(DiffuserSelectionFragment fragment, AccessoryMode mode) {
		this.fragment = fragment;
		this.mode = mode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LightController.setIntensity(1.0, false);
		LightController.setDiffuser(mode);
		DeviceInfo.navigateBack(fragment);
	}
}
