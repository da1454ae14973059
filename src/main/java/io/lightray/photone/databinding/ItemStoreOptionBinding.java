package io.lightray.photone.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a purchase option's row (layout item_store_option): detail, get button, highlight, owned label. */
public final class ItemStoreOptionBinding extends ItemBinding {
	public final TextView highlightLabel;

	public ItemStoreOptionBinding(ConstraintLayout root, TextView detailLabel, TextView getButton, TextView highlightLabel, TextView ownedLabel) {
		super(root, null, null, getButton, ownedLabel, detailLabel);
		this.highlightLabel = highlightLabel;
	}
}
