package androidx.lifecycle;

/** androidx.lifecycle.MutableLiveData under its minified name: d getValue, e observe, f postValue, h removeObservers, i setValue. */
public class E_2 extends MutableLiveData {
	public E_2() {
	}

	public E_2(Object value) {
		super(value);
	}

	public final Object d() {
		return getValue();
	}

	public final void e(LifecycleOwner owner, Observer observer) {
		observe(owner, observer);
	}

	public final void f(Object value) {
		postValue(value);
	}

	public final void h(LifecycleOwner owner) {
		removeObservers(owner);
	}

	public final void i(Object value) {
		setValue(value);
	}
}
