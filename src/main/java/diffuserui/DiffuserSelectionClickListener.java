package diffuserui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.camera.model.AccessoryMode;
import app.camera.state.LightController;
import app.preferences.PreferenceKeys;
import app.storage.AppPreferences;
import io.lightray.photone.R;
import io.lightray.photone.diffuser.DiffuserSelectionFragment;

/**
 * The diffuser choice's options: no diffuser (0), paper (1), the accessory (2, followed the first
 * time by the help for placing it), and where to get one (3).
 */
public final class DiffuserSelectionClickListener implements View.OnClickListener {
	public final DiffuserSelectionFragment fragment;
	public final int option;

	public DiffuserSelectionClickListener(DiffuserSelectionFragment fragment, int option) {
		this.fragment = fragment;
		this.option = option;
	}

	@Override
	public void onClick(View view) {
		switch (option) {
			case 0:
				fragment.selectDiffuser(AccessoryMode.NO_DIFFUSER);
				break;
			case 1:
				fragment.selectDiffuser(AccessoryMode.PAP_80);
				break;
			case 2:
				fragment.selectDiffuser(AccessoryMode.ACCESSORY);
				// The first time the accessory is chosen, the help for placing it follows.
				boolean shown = AppPreferences.appPreferences.getBoolean(PreferenceKeys.placeAccessoryShown.name, false);
				if (!shown && LightController.diffuser == AccessoryMode.ACCESSORY) {
					NavHostFragment.findNavController(fragment).navigate(R.id.placeAccessoryFragment);
				}
				break;
			default:
				Bundle arguments = new Bundle();
				arguments.putBoolean("paperFirst", false);
				NavHostFragment.findNavController(fragment).navigate(R.id.action_diffuserSelectionFragment_to_getDiffuserFragment, arguments);
		}
	}
}
