package io.lightray.photone.databinding;

import android.widget.ImageView;

/** A view that shows a light source's picture (imageView): the store's product card. */
public class LightSourceDisplayBinding {
	public final ImageView imageView;

	public LightSourceDisplayBinding(ImageView imageView) {
		this.imageView = imageView;
	}
}
