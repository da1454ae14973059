package io.lightray.photone.view;

import app.upsell.Globals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.upsell.ProPlan;
import app.upsell.ProState;
import app.settings.LegalLinks;
import billing.Billing;
import device.DeviceChecks;
import io.lightray.photone.R;

/**
 * The upgrade screen's buttons: close (0), continue (1, buys the selected plan), restore (2),
 * terms (3), and the yearly (4), monthly (5) and lifetime (6) plans.
 */
public final class UpgradeClickListener implements View.OnClickListener {
	/** The site of the legal pages (a placeholder address, like the guides' host). */
	public static final String LEGAL_HOST = common.IntentLauncher.WEB_HOST;

	public final UpgradeFragment fragment;
	public final int button;

	public UpgradeClickListener(UpgradeFragment fragment, int button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		switch (button) {
			case 0:
				device.DeviceInfo.navigateBack(fragment);
				break;
			case 1:
				Billing.launchPurchase(fragment.getSelectedPlan().productId);
				ProState.refresh();
				break;
			case 2:
				Globals.refreshState();
				if (!DeviceChecks.isPro()) {
					Toast.makeText(fragment.requireContext(), R.string.upgrade_nothing_to_restore, Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LEGAL_HOST + LegalLinks.getLegalUrl("terms"))));
				break;
			case 4:
				fragment.selectPlan(ProPlan.PRO_YEARLY);
				break;
			case 5:
				fragment.selectPlan(ProPlan.PRO_MONTHLY);
				break;
			default:
				fragment.selectPlan(ProPlan.PRO_LIFETIME_INAPP);
		}
	}
}
