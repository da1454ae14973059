package T4;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The updated measurements screen's arguments: a is showCloseButton. */
public final class E_2 implements NavArgs {
	public final boolean a;

	public E_2(boolean showCloseButton) {
		this.a = showCloseButton;
	}

	public static E_2 fromBundle(Bundle bundle) {
		bundle.setClassLoader(E_2.class.getClassLoader());
		if (!bundle.containsKey("showCloseButton")) {
			throw new IllegalArgumentException("Required argument \"showCloseButton\" is missing and does not have an android:defaultValue");
		}
		return new E_2(bundle.getBoolean("showCloseButton"));
	}
}
