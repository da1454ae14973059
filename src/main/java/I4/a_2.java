package I4;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.camera.model.LightSourceType;
import lightsource.LightSourceItem;

/**
 * A light source as the catalogue shows and sells it: title (b), optional detail (c), whether it
 * is still to be bought (d, from the billing service), image (e), and its highlight label (f) in
 * its colour (g).
 */
public final class a_2 extends LightSourceItem {
	public final int b;
	public final Integer c;
	public final MutableLiveData d;
	public final Drawable e;
	public final int f;
	public final int g;

	public a_2(LightSourceType type, int title, Integer detail, MutableLiveData toBuy, Drawable image, int highlight, int highlightColor) {
		super(type);
		this.b = title;
		this.c = detail;
		this.d = toBuy;
		this.e = image;
		this.f = highlight;
		this.g = highlightColor;
	}
}
