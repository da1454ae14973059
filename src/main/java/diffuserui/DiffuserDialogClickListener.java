package diffuserui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** Cancels the diffuser change (0): the dialog closes and the diffuser stays. */
public final class DiffuserDialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final Fragment fragment;

	public DiffuserDialogClickListener(int kind, Fragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
