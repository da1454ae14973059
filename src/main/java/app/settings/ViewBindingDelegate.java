/*
 * Property delegate that caches a fragment's view binding, created on the first read by applying
 * binder to the fragment's view. The constructor registers an observer on the fragment's
 * view-lifecycle-owner data, scoped to the fragment's own lifecycle. ViewBindingClearer resets the
 * cache when its owner is destroyed.
 */
package app.settings;

import app.callback.IndexedCallback;

import app.observer.ObserverAdapter;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public class ViewBindingDelegate<T> {
	public final Function1 binder;
	public T binding;

	public ViewBindingDelegate(Fragment fragment, Function1 binder) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		this.binder = binder;

		IndexedCallback onViewLifecycleOwnerLiveDataObserver = new IndexedCallback(5, this);

		fragment.getViewLifecycleOwnerLiveData().observe(fragment, new ObserverAdapter(7, onViewLifecycleOwnerLiveDataObserver));
	}

	public final T getValue(Fragment thisRef, KProperty property) {
		Intrinsics.checkNotNullParameter(thisRef, "thisRef");
		Intrinsics.checkNotNullParameter(property, "property");
		T current = this.binding;

		// Bind lazily once the fragment has a view
		if (current == null) {
			View view = thisRef.getView();

			// With no view, this returns null and caches nothing, so a later call tries again.
			if (view != null) {
				current = (T) this.binder.invoke(view);
				this.binding = current;
			} else {
				current = null;
			}
		}

		return current;
	}
}
