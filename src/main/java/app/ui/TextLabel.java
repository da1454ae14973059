package app.ui;

import android.content.Context;
import android.text.TextPaint;

import M1.a_2;

import S1.h_2;

import U1.d_2;

import java.lang.ref.WeakReference;

public final class TextLabel {
	public final TextPaint paint;
	public final a_2 callback;
	public boolean needsMeasure = true;
	public WeakReference viewRef = new WeakReference(null);
	public d_2 style;
	public float textWidth;
	public float textAscent;

	public TextLabel(h_2 text) {
		this.paint = new TextPaint(1);
		this.callback = new a_2(1, this);
		this.viewRef = new WeakReference(text);
	}

	/**
	 * Caches the message's width and absolute ascent. A null message gives zero for both. Clears
	 * needsMeasure so callers can skip measuring until a new style sets it again.
	 */
	public final void measure(String message) {
		if (message == null) {
			this.textWidth = 0;
		} else {
			this.textWidth = this.paint.measureText((CharSequence) message, 0, message.length());
		}

		if (message != null) {
			this.textAscent = Math.abs(this.paint.getFontMetrics().ascent);
		} else {
			this.textAscent = 0;
		}

		this.needsMeasure = false;
	}

	public final void setStyle(d_2 appearance, Context context) {
		// Passing the current style again does nothing. Passing null clears the style but still
		// runs the view update below.
		if (this.style != appearance) {
			this.style = appearance;
			if (appearance != null) {
				TextPaint textPaint = this.paint;
				a_2 fontCallback = this.callback;
				appearance.f(context, textPaint, fontCallback);

				h_2 stateView = (h_2) this.viewRef.get();
				if (stateView != null) {
					// The view's drawable state is copied into the paint between the two style
					// calls.
					textPaint.drawableState = stateView.getState();
				}
				appearance.e(context, textPaint, fontCallback);
				this.needsMeasure = true;
			}

			h_2 view = (h_2) this.viewRef.get();
			if (view != null) {
				view.a();
				view.onStateChange(view.getState());
			}
		}
	}
}
