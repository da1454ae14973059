package app.main.tour;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lightray.photone.R;

/** From the diffuser accessory upsell to the screen where the accessory is got. */
public final class TourStep implements NavDirections {
	@Override
	public int getActionId() {
		return R.id.action_alertScreenFragment_to_getDiffuserFragment;
	}

	@Override
	public Bundle getArguments() {
		return new Bundle();
	}
}
