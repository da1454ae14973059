package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** An info dialog of the navigation graph: its title and message are the destination's arguments. */
public final class InfoDialogFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(requireContext())
				.setTitle(requireArguments().getInt("title"))
				.setMessage(requireArguments().getInt("message"))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
