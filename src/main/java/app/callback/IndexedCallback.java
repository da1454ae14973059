package app.callback;

import androidx.lifecycle.LifecycleOwner;

import app.settings.ViewBindingClearer;
import app.settings.ViewBindingDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Called with each new view lifecycle owner (variant 5): the delegate's binding is dropped when that view is destroyed. */
public final class IndexedCallback implements Function1 {
	public final ViewBindingDelegate delegate;

	public IndexedCallback(int variant, ViewBindingDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object invoke(Object owner) {
		if (owner != null) {
			((LifecycleOwner) owner).getLifecycle().addObserver(new ViewBindingClearer(this.delegate));
		}
		return Unit.INSTANCE;
	}
}
