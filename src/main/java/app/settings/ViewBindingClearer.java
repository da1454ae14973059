package app.settings;

import androidx.lifecycle.e_2;
import androidx.lifecycle.w_2;

public final class ViewBindingClearer implements e_2 {
	public final ViewBindingDelegate owner;

	public ViewBindingClearer(ViewBindingDelegate owner) {
		this.owner = owner;
	}

	@Override
	public final void b(w_2 lifecycleOwner) {
		this.owner.binding = null;
	}
}
