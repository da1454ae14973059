package o0;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** app.observer.ObserverAdapter under the name the upgrade screen uses: hands each value to a function. */
public final class FunctionObserver implements Observer {
	private final app.observer.ObserverAdapter adapter;

	public FunctionObserver(int variant, Function1 body) {
		this.adapter = new app.observer.ObserverAdapter(variant, body);
	}

	@Override
	public void onChanged(Object value) {
		adapter.onChanged(value);
	}
}
