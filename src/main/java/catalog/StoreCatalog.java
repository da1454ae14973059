/*
 * Builds the store's options and products once, at class load. Each option takes the icon and the
 * very same requiresPurchase LiveData object from LightSourceItems, so LightSourceItems.refresh
 * also updates toBuy here. Each product wraps exactly one option.
 */
package catalog;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.camera.model.LightSourceType;
import io.lightray.photone.R;

/**
 * The light-source catalogue: every light source in the order of LightSourceType, with its texts
 * (items), and the store's products, one per light source.
 */
public final class StoreCatalog {
	/**
	 * The order must follow LightSourceType's ordinals, because option() indexes this list by
	 * ordinal.
	 */
	public static final List<StoreOption> items = List.of(
			item(LightSourceType.LED_FS, R.string.light_source_led_fs, null),
			item(LightSourceType.LED_FS_RED, R.string.light_source_led_fs_red, null),
			item(LightSourceType.FL_BLUE, R.string.light_source_fl_blue, R.string.light_source_tubes),
			item(LightSourceType.FL_ACTINIC, R.string.light_source_fl_actinic, R.string.light_source_tubes));

	/**
	 * Static fields initialize in textual order. Placed above items, products() would loop over a
	 * null list and throw.
	 */
	public static final List<StoreProduct> products = products();

	private static StoreOption item(LightSourceType type, int title, Integer detail) {
		LightSourceItems.Item source = LightSourceItems.find(type);
		return new StoreOption(type, title, detail, source.requiresPurchase, source.drawable, R.string.store_highlight, Color.parseColor("#2E7D32"));
	}

	private static List<StoreProduct> products() {
		List<StoreProduct> products = new ArrayList<>();
		for (StoreOption option : items) {
			products.add(new StoreProduct(option.type, option.title, R.string.store_product_description, option.image, List.of(option)));
		}
		return products;
	}

	public static StoreOption option(LightSourceType type) {
		return items.get(type.ordinal());
	}
}
