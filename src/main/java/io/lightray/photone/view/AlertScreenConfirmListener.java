/*
 * Click listener that passes the fragment's activity to the configuration's e function.
 * requireActivity throws IllegalStateException when the fragment is not attached, so a click that
 * arrives after detach fails there.
 */
package io.lightray.photone.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.upsell.UpsellDialogConfig;

/** The alert screen's confirm button (6): runs what its configuration does with the activity. */
public final class AlertScreenConfirmListener implements View.OnClickListener {
	public final UpsellDialogConfig configuration;
	public final int variant;
	public final Fragment fragment;

	public AlertScreenConfirmListener(UpsellDialogConfig configuration, int variant, Fragment fragment) {
		this.configuration = configuration;
		this.variant = variant;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.configuration.e.invoke(this.fragment.requireActivity());
	}
}
