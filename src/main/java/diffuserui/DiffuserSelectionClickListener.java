package diffuserui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.camera.model.AccessoryMode;
import io.lightray.photone.R;
import io.lightray.photone.diffuser.DiffuserSelectionFragment;

/** The diffuser choice's options: no diffuser (0), paper (1), the accessory (2), and where to get one (3). */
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
				break;
			default:
				Bundle arguments = new Bundle();
				arguments.putBoolean("paperFirst", false);
				NavHostFragment.findNavController(fragment).navigate(R.id.action_diffuserSelectionFragment_to_getDiffuserFragment, arguments);
		}
	}
}
