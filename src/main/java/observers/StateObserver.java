package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer handing each value on to a function (variant kept as given). */
public final class StateObserver implements Observer {
	public final int variant;
	public final Function1 body;

	public StateObserver(int variant, Function1 body) {
		this.variant = variant;
		this.body = body;
	}

	@Override
	public void onChanged(Object value) {
		body.invoke(value);
	}
}
