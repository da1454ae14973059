package io.lightray.photone.view;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import io.lightray.photone.models.ProFeatureKey;

/** The upgrade screen's arguments: the feature that asked for it (key, first slide) and where it was opened (source). */
public final class UpgradeFragmentArgs implements NavArgs {
	public final ProFeatureKey key;
	public final String source;

	public UpgradeFragmentArgs(ProFeatureKey key, String source) {
		this.key = key;
		this.source = source;
	}

	public final ProFeatureKey getKey() {
		return key;
	}

	public final String getSource() {
		return source;
	}

	public static UpgradeFragmentArgs fromBundle(Bundle bundle) {
		bundle.setClassLoader(UpgradeFragmentArgs.class.getClassLoader());
		ProFeatureKey key = (ProFeatureKey) bundle.getSerializable("key");
		if (key == null) {
			throw new IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.");
		}
		return new UpgradeFragmentArgs(key, bundle.getString("source"));
	}
}
