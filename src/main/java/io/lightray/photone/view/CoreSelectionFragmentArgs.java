/*
 * Reads the core selection screen's two boolean navigation arguments from a Bundle. fromBundle
 * requires both keys and throws if either is absent. The public constructor lets a caller build
 * the arguments directly.
 */
package io.lightray.photone.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The core selection screen's arguments: a is enforcedMode, b openedFromSettings. */
public final class CoreSelectionFragmentArgs implements NavArgs {
	public final boolean enforcedMode;
	public final boolean openedFromSettings;

	public CoreSelectionFragmentArgs(boolean enforcedMode, boolean openedFromSettings) {
		this.enforcedMode = enforcedMode;
		this.openedFromSettings = openedFromSettings;
	}

	public static CoreSelectionFragmentArgs fromBundle(Bundle bundle) {
		bundle.setClassLoader(CoreSelectionFragmentArgs.class.getClassLoader());
		// Both keys must be present: a bundle holding only enforcedMode=true throws here instead
		// of defaulting openedFromSettings to false.
		if (!bundle.containsKey("enforcedMode") || !bundle.containsKey("openedFromSettings")) {
			throw new IllegalArgumentException("Required arguments \"enforcedMode\" and \"openedFromSettings\" are missing and do not have an android:defaultValue");
		}
		return new CoreSelectionFragmentArgs(bundle.getBoolean("enforcedMode"), bundle.getBoolean("openedFromSettings"));
	}
}
