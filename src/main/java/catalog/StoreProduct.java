package catalog;

import java.util.List;

import app.camera.model.LightSourceType;
import lightsource.LightSourceDisplay;

/** A product of the store: one light source's calibration, with its title, description, picture and options. */
public final class StoreProduct extends LightSourceDisplay {
	public final LightSourceType type;
	public final int title;
	public final int description;
	public final android.graphics.drawable.Drawable picture;
	public final List<StoreOption> options;

	public StoreProduct(LightSourceType type, int title, int description, android.graphics.drawable.Drawable picture, List<StoreOption> options) {
		super(picture);
		this.type = type;
		this.title = title;
		this.description = description;
		this.picture = picture;
		this.options = options;
	}
}
