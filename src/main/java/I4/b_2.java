package I4;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.camera.model.LightSourceType;
import catalog.LightSourceItems;
import io.lightray.photone.R;

/**
 * The light-source catalogue: every light source in the order of LightSourceType, with its texts
 * (a), and the store's products, one per light source (b).
 */
public final class b_2 {
	public static final List<a_2> a = List.of(
			item(LightSourceType.LED_FS, R.string.light_source_led_fs, null),
			item(LightSourceType.LED_FS_RED, R.string.light_source_led_fs_red, null),
			item(LightSourceType.FL_BLUE, R.string.light_source_fl_blue, R.string.light_source_tubes),
			item(LightSourceType.FL_ACTINIC, R.string.light_source_fl_actinic, R.string.light_source_tubes));

	public static final List<c_2> b = products();

	private static a_2 item(LightSourceType type, int title, Integer detail) {
		LightSourceItems.Item source = LightSourceItems.find(type);
		return new a_2(type, title, detail, source.requiresPurchase, source.drawable, R.string.store_highlight, Color.parseColor("#2E7D32"));
	}

	private static List<c_2> products() {
		List<c_2> products = new ArrayList<>();
		for (a_2 option : a) {
			products.add(new c_2(option.type, option.b, R.string.store_product_description, option.e, List.of(option)));
		}
		return products;
	}

	public static a_2 a(LightSourceType type) {
		return a.get(type.ordinal());
	}
}
