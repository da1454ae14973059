package webview;

import android.view.View;

/** Takes every long click, so the guides offer no long-press actions. */
public final class LongClickBlocker implements View.OnLongClickListener {
	@Override
	public boolean onLongClick(View view) {
		return true;
	}
}
