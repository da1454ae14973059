package effects;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A rounded outline: the ends are half circles (a circle for a square view). */
public final class RoundOutlineProvider extends ViewOutlineProvider {
	@Override
	public void getOutline(View view, Outline outline) {
		int width = view.getWidth();
		int height = view.getHeight();
		outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 2f);
	}
}
