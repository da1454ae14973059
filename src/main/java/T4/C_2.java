package T4;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.onboarding.ActionMainFragmentToWebviewFragment;
import app.storage.AppPreferences;
import io.lightray.photone.models.Guide;
import io.lightray.photone.view.UpdatedMeasurementsFragment;

/**
 * Click listeners of the updated measurements screen: done (0) and learn more (1) mark the update
 * as seen, so the main screen stops opening this screen; learn more then opens the light-source
 * guide. Close (2) only goes back.
 */
public final class C_2 implements View.OnClickListener {
	public final UpdatedMeasurementsFragment a;
	public final int b;

	public C_2(UpdatedMeasurementsFragment fragment, int variant) {
		this.a = fragment;
		this.b = variant;
	}

	@Override
	public final void onClick(View view) {
		if (this.b != 2) {
			AppPreferences.appPreferences.edit().putBoolean("updatedMeasurementsSeen", true).apply();
		}
		if (this.b == 1) {
			NavHostFragment.findNavController(this.a).navigate(new ActionMainFragmentToWebviewFragment(Guide.CHOOSE_LIGHT_SOURCE_SETTING));
		} else {
			device.DeviceInfo.navigateBack(this.a);
		}
	}
}
