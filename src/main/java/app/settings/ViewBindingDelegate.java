package app.settings;

import app.callback.IndexedCallback;

import app.observer.ObserverAdapter;


import android.view.View;

import D0.a_2;

import e0.E_2;

import i5.l_2;

import q5.g_2;

/**
 * Caches one binding per fragment view. getValue returns null while the fragment has no view.
 */
public final class ViewBindingDelegate {
	public final l_2 binder;
	public a_2 binding;

	public ViewBindingDelegate(E_2 fragment, l_2 binder) {
		K4.s_2.g("fragment", fragment);
		this.binder = binder;

		IndexedCallback onViewLifecycleOwnerLiveDataObserver = new IndexedCallback(5, this);

		fragment.getViewLifecycleOwnerLiveData().observe(fragment, new ObserverAdapter(7, onViewLifecycleOwnerLiveDataObserver));
	}

	public final a_2 getValue(E_2 thisRef, g_2 property) {
		K4.s_2.g("thisRef", thisRef);
		K4.s_2.g("property", property);
		a_2 current = this.binding;

		// Bind lazily once the fragment has a view
		if (current == null) {
			View view = thisRef.getView();

			if (view != null) {
				// The binder's result is cast without checking, so the binder must return this
				// binding type.
				current = (a_2) this.binder.j(view);
				this.binding = current;
			} else {
				current = null;
			}
		}

		return current;
	}
}
