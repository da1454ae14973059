package I4;

import java.util.List;

import app.camera.model.LightSourceType;
import lightsource.LightSourceDisplay;

/** A product of the store: one light source's calibration, with its title (a), description (b), picture (d) and options (e). */
public final class c_2 extends LightSourceDisplay {
	public final LightSourceType type;
	public final int a;
	public final int b;
	public final android.graphics.drawable.Drawable d;
	public final List<a_2> e;

	public c_2(LightSourceType type, int title, int description, android.graphics.drawable.Drawable picture, List<a_2> options) {
		super(picture);
		this.type = type;
		this.a = title;
		this.b = description;
		this.d = picture;
		this.e = options;
	}
}
