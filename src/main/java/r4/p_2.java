package r4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The arguments of a screen for its navArgs (variants 2 core selection, 3 store, 4 updated measurements). */
public final class p_2 implements Function0<Bundle> {
	public final int a;
	public final Fragment b;

	public p_2(int variant, Fragment fragment) {
		this.a = variant;
		this.b = fragment;
	}

	@Override
	public final Bundle invoke() {
		Bundle arguments = this.b.getArguments();
		if (arguments == null) {
			throw new IllegalStateException("Fragment " + this.b + " has null arguments");
		}
		return arguments;
	}
}
