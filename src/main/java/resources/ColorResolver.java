package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.getColor under a readable name. */
public final class ColorResolver {
	public static int getColor(Context context, int colorRes) {
		return ContextCompat.getColor(context, colorRes);
	}

	/** getColor under the name the Kotlin screens call. */
	public static int resolveColor(Context context, int colorRes) {
		return getColor(context, colorRes);
	}
}
