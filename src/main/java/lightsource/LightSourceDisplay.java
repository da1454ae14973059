package lightsource;

import android.graphics.drawable.Drawable;

/** Something shown with a light source's picture. */
public class LightSourceDisplay {
	public final Drawable drawable;

	public LightSourceDisplay(Drawable drawable) {
		this.drawable = drawable;
	}
}
