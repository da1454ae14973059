package io.lightray.photone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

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
		return new ItemBinding((ConstraintLayout) view, required(view, R.id.image), required(view, R.id.title), null, null, null);
	}

	@Override
	public View a() {
		return b;
	}
}
