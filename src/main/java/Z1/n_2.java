package Z1;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.upsell.UpsellDialogConfig;

/** The alert screen's confirm button (6): runs what its configuration does with the activity. */
public final class n_2 implements View.OnClickListener {
	public final UpsellDialogConfig a;
	public final int b;
	public final Fragment c;

	public n_2(UpsellDialogConfig configuration, int variant, Fragment fragment) {
		this.a = configuration;
		this.b = variant;
		this.c = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.a.e.invoke(this.c.requireActivity());
	}
}
