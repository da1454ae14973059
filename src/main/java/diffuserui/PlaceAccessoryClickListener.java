package diffuserui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import device.DeviceInfo;
import io.lightray.photone.R;
import io.lightray.photone.diffuser.PlaceAccessoryFragment;

/**
 * The placement help's buttons: the sensor button (0) and help (1, "where is my sensor?" while no
 * point is known) open the crosshairs to show where the sensor is; continue (2) goes back.
 */
public final class PlaceAccessoryClickListener implements View.OnClickListener {
	public final PlaceAccessoryFragment fragment;
	public final int button;

	public PlaceAccessoryClickListener(PlaceAccessoryFragment fragment, int button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		switch (button) {
			case 0:
			case 1:
				NavHostFragment.findNavController(fragment).navigate(R.id.action_placeAccessoryFragment_to_adjustCrosshairsFragment);
				break;
			default:
				DeviceInfo.navigateBack(fragment);
		}
	}
}
