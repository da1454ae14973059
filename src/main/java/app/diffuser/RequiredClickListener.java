/*
 * Routes the diffuser-required screen's taps by the kind fixed at construction: on to the diffuser
 * selection screen, back, or a help dialog.
 */
package app.diffuser;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import app.main.helpers.AppUtilsKt;
import device.DeviceInfo;
import io.lightray.photone.R;
import io.lightray.photone.diffuser.DiffuserRequiredFragment;
import nav.DialogSpec;

/**
 * The diffuser-required screen's buttons: enable (0) goes on to the diffuser choice, later (1)
 * leaves, help (2) explains how the diffuser sits.
 */
public final class RequiredClickListener implements View.OnClickListener {
	public final DiffuserRequiredFragment fragment;
	public final int kind;

	public RequiredClickListener(DiffuserRequiredFragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				// The action goes through the fragment's NavController from the diffuser-required
				// screen to the selection screen.
				AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), new DialogSpec(R.id.action_diffuserRequiredFragment_to_diffuserSelectionFragment));
				return;
			case 1:
				DeviceInfo.navigateBack(fragment);
				return;
			// Any kind other than 0 or 1 lands here, so an unknown kind shows the help dialog
			// instead of failing.
			default:
				// The OK button has no listener, so it only dismisses the dialog and the screen
				// stays.
				AppUtilsKt.showCenteredDialog(new AlertDialog.Builder(fragment.requireContext())
						.setMessage(R.string.diffuser_check)
						.setPositiveButton(android.R.string.ok, null)
						.create());
		}
	}
}
