package io.lightray.photone.databinding;

import android.view.View;
import android.widget.TextView;

import io.lightray.photone.R;

/** One plan row of the upgrade screen: its name (label) and price. */
public final class UpgradePlanBinding {
	public final View root;
	public final TextView label;
	public final TextView price;

	public UpgradePlanBinding(View root, TextView label, TextView price) {
		this.root = root;
		this.label = label;
		this.price = price;
	}

	public static UpgradePlanBinding bind(View view) {
		return new UpgradePlanBinding(view, view.findViewById(R.id.title), view.findViewById(R.id.message));
	}
}
