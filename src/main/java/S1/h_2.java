package S1;

import com.google.android.material.internal.TextDrawableHelper;

/** Material's TextDrawableHelper.TextDrawableDelegate under its minified name: a is onTextSizeChange. */
public interface h_2 extends TextDrawableHelper.TextDrawableDelegate {
	void a();

	@Override
	default void onTextSizeChange() {
		a();
	}
}
