package catalog;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.camera.model.LightSourceType;
import lightsource.LightSourceItem;

/**
 * A light source as the catalogue shows and sells it: title, optional detail, whether it is
 * still to be bought (toBuy, from the billing service), image, and its highlight label in its
 * colour.
 */
public final class StoreOption extends LightSourceItem {
	public final int title;
	public final Integer detail;
	public final MutableLiveData toBuy;
	public final Drawable image;
	public final int highlight;
	public final int highlightColor;

	public StoreOption(LightSourceType type, int title, Integer detail, MutableLiveData toBuy, Drawable image, int highlight, int highlightColor) {
		super(type);
		this.title = title;
		this.detail = detail;
		this.toBuy = toBuy;
		this.image = image;
		this.highlight = highlight;
		this.highlightColor = highlightColor;
	}
}
