package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** AppCompatResources.getDrawable under a readable name. */
public final class DrawableResources {
	public static Drawable getDrawable(Context context, int drawableRes) {
		return AppCompatResources.getDrawable(context, drawableRes);
	}
}
