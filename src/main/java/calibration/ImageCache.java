package calibration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The calibration steps' navigation arguments: mode is "chart", "meter" or "developer". */
public final class ImageCache implements NavArgs {
	public final String mode;

	public ImageCache(String mode) {
		this.mode = mode;
	}

	public static ImageCache fromBundle(Bundle bundle) {
		return new ImageCache(bundle.getString("mode", "meter"));
	}
}
