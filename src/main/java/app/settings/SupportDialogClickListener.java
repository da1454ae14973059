/*
 * Click handler for a support dialog button. It logs the press, then opens a support email for
 * users with pro, or otherwise navigates to the upgrade destination.
 */
package app.settings;

import device.DeviceChecks;

import app.main.helpers.AppUtilsKt;

import app.analytics.Analytics;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import common.IntentLauncher;

public final class SupportDialogClickListener implements DialogInterface.OnClickListener {
	public final Fragment fragment;
	public final String trigger;
	public final NavDirections upgradeAction;

	public SupportDialogClickListener(Fragment fragment, NavDirections upgradeAction, String trigger) {
		this.fragment = fragment;
		this.trigger = trigger;
		this.upgradeAction = upgradeAction;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Fragment currentFragment = this.fragment;

		String currentTrigger = this.trigger;

		NavDirections action = this.upgradeAction;

		Analytics.INSTANCE.logEvent("Pro Support pressed");
		if (DeviceChecks.hasPro()) {
			// The subject is the formatted string resource, filled with "Android", followed by ":
			// " and the trigger that was passed to the constructor.
			String subject = currentFragment.getString(2131951846, "Android") + ": " + currentTrigger;

			String body = currentFragment.getString(2131951847);

			IntentLauncher.sendEmail(currentFragment.requireContext(), "support@app.example", subject, body);
		} else {
			AppUtilsKt.navigateSafely(NavHostFragment.findNavController(currentFragment), action);
		}
	}
}
