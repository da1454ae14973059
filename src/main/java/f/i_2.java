package f;

import android.content.DialogInterface;

/** The positive button of a dialog being built (AlertController.AlertParams' part the app sets): i its text, j its listener. */
public final class i_2 {
	public CharSequence i;
	public DialogInterface.OnClickListener j;
}
