/*
 * Click listener that, whatever view is clicked, passes the fragment it was built with to
 * DeviceInfo.navigateBack.
 */
package io.lightray.photone.view;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The alert screen's close button (5): goes back. */
public final class AlertScreenCloseListener implements View.OnClickListener {
	public final int variant;
	public final Fragment fragment;

	public AlertScreenCloseListener(int variant, Fragment fragment) {
		this.variant = variant;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		device.DeviceInfo.navigateBack(this.fragment);
	}
}
