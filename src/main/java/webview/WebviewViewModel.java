/*
 * Rebuilds the guide screen's arguments from a navigation bundle: fromBundle reads the serialized
 * Guide under "initialGuide" and wraps it, and throws when the bundle holds none.
 */
package webview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import io.lightray.photone.models.Guide;

/** The guide screen's argument: the guide to show, as every direction writes it ("initialGuide"). */
public final class WebviewViewModel implements NavArgs {
	public final Guide guide;

	public WebviewViewModel(Guide guide) {
		this.guide = guide;
	}

	public final Guide getGuide() {
		return guide;
	}

	public static WebviewViewModel fromBundle(Bundle bundle) {
		// The class loader is set first so the bundle can deserialize Guide, an app class.
		bundle.setClassLoader(WebviewViewModel.class.getClassLoader());
		Guide guide = (Guide) bundle.getSerializable("initialGuide");
		if (guide == null) {
			throw new IllegalArgumentException("Argument \"initialGuide\" is marked as non-null but was passed a null value.");
		}
		return new WebviewViewModel(guide);
	}
}
