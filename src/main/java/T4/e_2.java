package T4;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The core selection screen's arguments: a is enforcedMode, b openedFromSettings. */
public final class e_2 implements NavArgs {
	public final boolean a;
	public final boolean b;

	public e_2(boolean enforcedMode, boolean openedFromSettings) {
		this.a = enforcedMode;
		this.b = openedFromSettings;
	}

	public static e_2 fromBundle(Bundle bundle) {
		bundle.setClassLoader(e_2.class.getClassLoader());
		if (!bundle.containsKey("enforcedMode") || !bundle.containsKey("openedFromSettings")) {
			throw new IllegalArgumentException("Required arguments \"enforcedMode\" and \"openedFromSettings\" are missing and do not have an android:defaultValue");
		}
		return new e_2(bundle.getBoolean("enforcedMode"), bundle.getBoolean("openedFromSettings"));
	}
}
