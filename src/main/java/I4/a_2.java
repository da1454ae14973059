package I4;

import android.graphics.drawable.Drawable;

import app.camera.model.LightSourceType;

/** A light source as the catalogue shows it: its type, title (b), optional detail (c) and image (e). */
public final class a_2 {
	public final LightSourceType type;
	public final int b;
	public final Integer c;
	public final Drawable e;

	public a_2(LightSourceType type, int title, Integer detail, Drawable image) {
		this.type = type;
		this.b = title;
		this.c = detail;
		this.e = image;
	}
}
