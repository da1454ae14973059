package T4;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The store's argument: a is what opened it ("button", or the light source to show first). */
public final class A_2 implements NavArgs {
	public final String a;

	public A_2(String trigger) {
		this.a = trigger;
	}

	public static A_2 fromBundle(Bundle bundle) {
		bundle.setClassLoader(A_2.class.getClassLoader());
		String trigger = bundle.getString("trigger");
		if (trigger == null) {
			throw new IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value.");
		}
		return new A_2(trigger);
	}
}
