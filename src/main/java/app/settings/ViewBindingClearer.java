/*
 * Lifecycle observer that drops the delegate's cached binding on destroy, so a later getValue
 * builds a new binding from the current view.
 */
package app.settings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ViewBindingClearer implements DefaultLifecycleObserver {
	public final ViewBindingDelegate owner;

	public ViewBindingClearer(ViewBindingDelegate owner) {
		this.owner = owner;
	}

	@Override
	public final void onDestroy(LifecycleOwner lifecycleOwner) {
		this.owner.binding = null;
	}
}
