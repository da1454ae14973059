/*
 * Reads the updated measurements screen's required showCloseButton flag from a navigation Bundle.
 */
package io.lightray.photone.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The updated measurements screen's arguments: a is showCloseButton. */
public final class UpdatedMeasurementsFragmentArgs implements NavArgs {
	public final boolean showCloseButton;

	public UpdatedMeasurementsFragmentArgs(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}

	public static UpdatedMeasurementsFragmentArgs fromBundle(Bundle bundle) {
		bundle.setClassLoader(UpdatedMeasurementsFragmentArgs.class.getClassLoader());
		// containsKey is checked first because getBoolean returns false for a missing key, so a
		// left-out argument could not be told from false.
		if (!bundle.containsKey("showCloseButton")) {
			throw new IllegalArgumentException("Required argument \"showCloseButton\" is missing and does not have an android:defaultValue");
		}
		return new UpdatedMeasurementsFragmentArgs(bundle.getBoolean("showCloseButton"));
	}
}
