package diffuserui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import device.DeviceInfo;
import io.lightray.photone.R;
import io.lightray.photone.diffuser.GetDiffuserFragment;

/**
 * Where to get a diffuser: dismiss (0) goes back, the accessory (1) opens its shop page, the paper
 * diffuser (2) opens the instructions for making one.
 */
public final class GetDiffuserClickListener implements View.OnClickListener {
	/** The accessory's shop page (a placeholder address, like the guides' host). */
	public static final String ACCESSORY_SHOP = "https://shop.example/diffuser-accessory/";

	public final GetDiffuserFragment fragment;
	public final int button;

	public GetDiffuserClickListener(GetDiffuserFragment fragment, int button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		switch (button) {
			case 0:
				DeviceInfo.navigateBack(fragment);
				break;
			case 1:
				fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ACCESSORY_SHOP)));
				break;
			default:
				NavHostFragment.findNavController(fragment).navigate(R.id.action_getDiffuserFragment_to_diffuserInstructionsFragment);
		}
	}
}
