package io.lightray.photone.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a store product card (layout item_store_product): its root, image, header, option rows, description and title; kind is the class id it is built with. */
public final class ItemStoreProductBinding extends LightSourceDisplayBinding {
	public final int kind;
	public final ConstraintLayout root;
	public final ConstraintLayout header;
	public final LinearLayout options;
	public final TextView description;
	public final TextView title;

	public ItemStoreProductBinding(ConstraintLayout root, ImageView image, ConstraintLayout header, LinearLayout options, TextView description, TextView title, int kind) {
		super(image);
		this.kind = kind;
		this.root = root;
		this.header = header;
		this.options = options;
		this.description = description;
		this.title = title;
	}
}
