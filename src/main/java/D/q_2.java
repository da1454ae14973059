package D;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** androidx.core.content.res.ResourcesCompat under its minified name: a is getFont. */
public final class q_2 {
	public static Typeface a(Context context, int fontRes) {
		return ResourcesCompat.getFont(context, fontRes);
	}
}
