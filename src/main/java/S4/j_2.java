package S4;

import androidx.fragment.app.Fragment;

import app.settings.ViewBindingDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/** ViewBindingDelegate under its minified name: a is getValue. */
public final class j_2 extends ViewBindingDelegate {
	public j_2(Fragment fragment, Function1 binder) {
		super(fragment, binder);
	}

	public final Object a(Fragment thisRef, KProperty property) {
		return getValue(thisRef, property);
	}
}
