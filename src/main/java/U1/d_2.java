package U1;

import android.content.Context;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;

/** Material's TextAppearance under its minified name: f is updateMeasureState, e updateDrawState. */
public class d_2 extends TextAppearance {
	public d_2(Context context, int style) {
		super(context, style);
	}

	public final void f(Context context, TextPaint paint, M1.a_2 callback) {
		updateMeasureState(context, paint, callback);
	}

	public final void e(Context context, TextPaint paint, M1.a_2 callback) {
		updateDrawState(context, paint, callback);
	}
}
