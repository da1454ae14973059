package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A view that shows a light source's picture (imageView): the store's product card; or the
 * settings' diffuser-detection row (variant 1) with its icon, status icon, switch and title.
 */
public class LightSourceDisplayBinding {
	public final ImageView imageView;
	public final ConstraintLayout root;
	public final ImageView icon;
	public final ImageView statusIcon;
	public final SwitchMaterial toggle;
	public final TextView title;
	public final View divider;

	public LightSourceDisplayBinding(ImageView imageView) {
		this(null, imageView, null, null, null, null, 0);
	}

	public LightSourceDisplayBinding(ConstraintLayout root, ImageView icon, ImageView statusIcon, SwitchMaterial toggle, TextView title, View divider, int variant) {
		this.imageView = icon;
		this.root = root;
		this.icon = icon;
		this.statusIcon = statusIcon;
		this.toggle = toggle;
		this.title = title;
		this.divider = divider;
	}
}
