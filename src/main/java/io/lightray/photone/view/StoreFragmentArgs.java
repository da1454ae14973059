package io.lightray.photone.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The store's argument: a is what opened it ("button", or the light source to show first). */
public final class StoreFragmentArgs implements NavArgs {
	public final String trigger;

	public StoreFragmentArgs(String trigger) {
		this.trigger = trigger;
	}

	public static StoreFragmentArgs fromBundle(Bundle bundle) {
		bundle.setClassLoader(StoreFragmentArgs.class.getClassLoader());
		String trigger = bundle.getString("trigger");
		if (trigger == null) {
			throw new IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value.");
		}
		return new StoreFragmentArgs(trigger);
	}
}
