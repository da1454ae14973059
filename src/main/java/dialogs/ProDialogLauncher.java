package dialogs;

import android.app.AlertDialog;

import app.settings.SupportDialogClickListener;
import androidx.fragment.app.Fragment;
import io.lightray.photone.R;
import androidx.navigation.NavDirections;

/** Asks whether to go on to the pro support: pro users mail support, others are led to the upgrade. */
public final class ProDialogLauncher {
	public static void launch(Fragment fragment, NavDirections upgradeAction, String title) {
		new AlertDialog.Builder(fragment.requireContext())
				.setTitle(title)
				.setMessage(R.string.pro_dialog_message)
				.setPositiveButton(R.string.pro_dialog_continue, new SupportDialogClickListener(fragment, upgradeAction, title))
				.setNegativeButton(R.string.upsell_cancel, null)
				.show();
	}
}
