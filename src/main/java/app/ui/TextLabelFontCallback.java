package app.ui;

import android.graphics.Typeface;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * The font callback of a TextLabel (Material's TextDrawableHelper callback, id 1 of its merged
 * group): a font that arrives later makes the text be measured again and its view resize.
 */
public final class TextLabelFontCallback extends TextAppearanceFontCallback {
	public final int id;
	public final TextLabel label;

	public TextLabelFontCallback(int id, TextLabel label) {
		this.id = id;
		this.label = label;
	}

	@Override
	public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
		if (fontResolvedSynchronously) return;
		onFontRetrievalFailed(0);
	}

	@Override
	public void onFontRetrievalFailed(int reason) {
		label.needsMeasure = true;
		TextDrawableDelegate view = (TextDrawableDelegate) label.viewRef.get();
		if (view != null) view.onTextSizeChange();
	}
}
