package lightsource;

import app.camera.model.LightSourceType;

/** Something sold or shown for one light source. */
public class LightSourceItem {
	public final LightSourceType type;

	public LightSourceItem(LightSourceType type) {
		this.type = type;
	}
}
