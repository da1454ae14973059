package O1;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * MaterialAlertDialogBuilder under its minified name: j is setTitle, h setMessage, i
 * setNegativeButton, c create; k holds the positive button as the app sets it.
 */
public final class b_2 extends MaterialAlertDialogBuilder {
	public final f.i_2 k = new f.i_2();

	public b_2(Context context, int theme) {
		super(context, theme);
	}

	public final b_2 j(CharSequence title) {
		setTitle(title);
		return this;
	}

	public final b_2 h(CharSequence message) {
		setMessage(message);
		return this;
	}

	public final b_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
		setNegativeButton(text, listener);
		return this;
	}

	public final AlertDialog c() {
		setPositiveButton(k.i, k.j);
		return create();
	}
}
