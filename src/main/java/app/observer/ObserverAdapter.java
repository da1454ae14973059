package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value a LiveData delivers to a function. The first argument is the variant of R8's merged group. */
public final class ObserverAdapter implements Observer {
	public final Function1 body;

	public ObserverAdapter(int variant, Function1 body) {
		this.body = body;
	}

	@Override
	public final void onChanged(Object value) {
		this.body.invoke(value);
	}
}
