/*
 * Carries the guide chosen in the store to the webview screen: the action id picks the route and
 * the guide travels serialized in the argument bundle.
 */
package app.main.tour;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import io.lightray.photone.R;
import io.lightray.photone.models.Guide;

/** From the store to a guide (initialGuide). */
public final class GuideDirections implements NavDirections {
	public final Guide initialGuide;

	public GuideDirections(Guide initialGuide) {
		this.initialGuide = initialGuide;
	}

	@Override
	public int getActionId() {
		return R.id.action_storeFragment_to_webviewFragment;
	}

	@Override
	public Bundle getArguments() {
		Bundle arguments = new Bundle();
		// A fresh bundle is built on each call, with the guide stored under initialGuide.
		arguments.putSerializable("initialGuide", initialGuide);
		return arguments;
	}
}
