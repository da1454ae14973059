package catalog;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.model.LightSourceType;
import billing.Billing;
import io.lightray.photone.R;
import io.lightray.photone.app.Photone;
import settings.SettingsState;

/** The light sources the picker shows: each with its icon and whether it must be bought first. */
public final class LightSourceItems {
	public static final class Item {
		public final LightSourceType lightSource;
		public final Drawable drawable;
		/** True until the light source is bought; the default light source is free. */
		public final androidx.lifecycle.MutableLiveData requiresPurchase;

		Item(LightSourceType lightSource, Drawable drawable, boolean requiresPurchase) {
			this.lightSource = lightSource;
			this.drawable = drawable;
			this.requiresPurchase = new androidx.lifecycle.MutableLiveData(requiresPurchase);
		}
	}

	public static final List<Item> viewModels;

	static {
		int[] icons = {R.drawable.light_source_led_fs, R.drawable.light_source_led_fs_red, R.drawable.light_source_fl_blue, R.drawable.light_source_fl_actinic};
		List<Item> items = new ArrayList<>();
		for (LightSourceType type : LightSourceType.values()) {
			Drawable icon = AppCompatResources.getDrawable(Photone.getAppContext(), icons[type.ordinal()]);
			boolean paid = type != SettingsState.defaultLightSource && !Billing.isPurchased(type.name());
			items.add(new Item(type, icon, paid));
		}
		viewModels = Collections.unmodifiableList(items);
	}

	/** Asks the billing service again which light sources are bought. */
	public static void refresh() {
		for (Item item : viewModels) {
			item.requiresPurchase.setValue(item.lightSource != SettingsState.defaultLightSource && !Billing.isPurchased(item.lightSource.name()));
		}
	}

	public static Item find(LightSourceType type) {
		return viewModels.get(type.ordinal());
	}
}
