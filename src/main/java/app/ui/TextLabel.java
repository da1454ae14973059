/*
 * Keeps the paint and the cached text measurements for a TextDrawableDelegate, which is held only
 * weakly. setStyle applies a TextAppearance and sets needsMeasure; measure refreshes the width and
 * ascent and clears it.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;

import com.google.android.material.resources.TextAppearance;

import java.lang.ref.WeakReference;

public final class TextLabel {
	public final TextPaint paint;
	public final TextLabelFontCallback callback;
	public boolean needsMeasure = true;
	public WeakReference viewRef = new WeakReference(null);
	public TextAppearance style;
	public float textWidth;
	public float textAscent;

	public TextLabel(TextDrawableDelegate text) {
		// Flag 1 is Paint.ANTI_ALIAS_FLAG.
		this.paint = new TextPaint(1);
		this.callback = new TextLabelFontCallback(1, this);
		this.viewRef = new WeakReference(text);
	}

	public final void measure(String message) {
		if (message == null) {
			this.textWidth = 0;
		} else {
			this.textWidth = this.paint.measureText((CharSequence) message, 0, message.length());
		}

		if (message != null) {
			// Font metrics report ascent as a negative number; abs turns it into the height above
			// the baseline. A null message gives zero for both width and ascent.
			this.textAscent = Math.abs(this.paint.getFontMetrics().ascent);
		} else {
			this.textAscent = 0;
		}

		this.needsMeasure = false;
	}

	public final void setStyle(TextAppearance appearance, Context context) {
		// Setting the same instance again does nothing, not even the delegate callbacks. A null
		// appearance clears the style and notifies the delegate without changing the paint.
		if (this.style != appearance) {
			this.style = appearance;
			if (appearance != null) {
				TextPaint textPaint = this.paint;
				TextLabelFontCallback fontCallback = this.callback;
				appearance.updateMeasureState(context, textPaint, fontCallback);

				TextDrawableDelegate stateView = (TextDrawableDelegate) this.viewRef.get();
				if (stateView != null) {
					// The view's state is copied into the paint before updateDrawState, so that
					// state-dependent colors resolve for it.
					textPaint.drawableState = stateView.getState();
				}
				appearance.updateDrawState(context, textPaint, fontCallback);
				this.needsMeasure = true;
			}

			TextDrawableDelegate view = (TextDrawableDelegate) this.viewRef.get();
			if (view != null) {
				view.onTextSizeChange();
				view.onStateChange(view.getState());
			}
		}
	}
}
