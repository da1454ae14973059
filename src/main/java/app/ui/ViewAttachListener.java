/*
 * One-shot listener: on the first attach it unregisters itself and asks the view to dispatch
 * window insets again; detach is ignored.
 */
package app.ui;

import androidx.core.view.ViewCompat;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
	@Override
	public void onViewAttachedToWindow(View view) {
		view.removeOnAttachStateChangeListener(this);
		ViewCompat.requestApplyInsets(view);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
	}
}
