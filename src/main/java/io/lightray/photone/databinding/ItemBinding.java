package io.lightray.photone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.R;

/**
 * A row of an included item layout: the store's footer (b root, c icon, d text) or a purchase
 * option's row (its get button, owned label and detail).
 */
public class ItemBinding implements D0.a_2 {
	public final ConstraintLayout b;
	public final View c;
	public final TextView d;
	public final View getButton;
	public final View statusLabel;
	public final View detailLabel;

	public ItemBinding(ConstraintLayout root, View icon, TextView text, View getButton, View statusLabel, View detailLabel) {
		this.b = root;
		this.c = icon;
		this.d = text;
		this.getButton = getButton;
		this.statusLabel = statusLabel;
		this.detailLabel = detailLabel;
	}

	/** The footer row: its icon and text. */
	public static ItemBinding bind(View view) {
		View icon = view.findViewById(R.id.image);
		TextView text = view.findViewById(R.id.title);
		if (icon == null || text == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(icon == null ? R.id.image : R.id.title)));
		}
		return new ItemBinding((ConstraintLayout) view, icon, text, null, null, null);
	}

	@Override
	public View a() {
		return b;
	}
}
