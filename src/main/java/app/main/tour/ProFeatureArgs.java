package app.main.tour;

import androidx.navigation.NavDirections;
import android.os.Bundle;

import io.lightray.photone.R;
import io.lightray.photone.models.ProFeatureKey;

/** From the settings to the upgrade, led by the pro feature key; source names what opened it. */
public final class ProFeatureArgs implements NavDirections {
	public final ProFeatureKey key;
	public final String source;

	public ProFeatureArgs(ProFeatureKey key, String source) {
		this.key = key;
		this.source = source;
	}

	@Override
	public int getActionId() {
		return R.id.action_settingsFragment_to_upgradeFragment;
	}

	@Override
	public Bundle getArguments() {
		Bundle arguments = new Bundle();
		arguments.putSerializable("key", key);
		arguments.putString("source", source);
		return arguments;
	}
}
