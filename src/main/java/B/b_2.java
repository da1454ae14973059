package B;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat under its minified name: a is getColor, b getSystemService. */
public final class b_2 {
	public static int a(Context context, int colorRes) {
		return ContextCompat.getColor(context, colorRes);
	}

	public static Object b(Context context, Class serviceClass) {
		return ContextCompat.getSystemService(context, serviceClass);
	}
}
