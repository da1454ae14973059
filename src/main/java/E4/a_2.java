package E4;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.databinding.ItemBinding;

/** View binding of a purchase option's row (layout item_store_option): detail, get button, highlight, owned label. */
public final class a_2 extends ItemBinding {
	public final TextView highlightLabel;

	public a_2(ConstraintLayout root, TextView detailLabel, TextView getButton, TextView highlightLabel, TextView ownedLabel) {
		super(root, null, null, getButton, ownedLabel, detailLabel);
		this.highlightLabel = highlightLabel;
	}
}
