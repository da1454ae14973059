package I4;

import java.util.List;

import app.camera.model.LightSourceType;
import catalog.LightSourceItems;
import io.lightray.photone.R;

/** The light-source catalogue: every light source in the order of LightSourceType, with its texts. */
public final class b_2 {
	public static final List<a_2> a = List.of(
			item(LightSourceType.LED_FS, R.string.light_source_led_fs, null),
			item(LightSourceType.LED_FS_RED, R.string.light_source_led_fs_red, null),
			item(LightSourceType.FL_BLUE, R.string.light_source_fl_blue, R.string.light_source_tubes),
			item(LightSourceType.FL_ACTINIC, R.string.light_source_fl_actinic, R.string.light_source_tubes));

	private static a_2 item(LightSourceType type, int title, Integer detail) {
		return new a_2(type, title, detail, LightSourceItems.find(type).drawable);
	}

	public static a_2 a(LightSourceType type) {
		return a.get(type.ordinal());
	}
}
