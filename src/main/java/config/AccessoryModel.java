package config;

import io.lightray.photone.R;

/** The diffusers a user can measure with, by their full names (one per AccessoryMode). */
public enum AccessoryModel {
	PAP_80(R.string.diffuser_paper),
	ACCESSORY(R.string.diffuser_accessory),
	NO_DIFFUSER(R.string.diffuser_none);

	public final int fullNameRes;

	AccessoryModel(int fullNameRes) {
		this.fullNameRes = fullNameRes;
	}
}
