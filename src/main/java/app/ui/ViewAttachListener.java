package app.ui;

import L.G_2;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
	@Override
	public void onViewAttachedToWindow(View view) {
		// It removes itself before the call, so each registration handles only the first attach.
		view.removeOnAttachStateChangeListener(this);
		G_2.c(view);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
	}
}
