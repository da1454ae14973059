package args;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** A screen's arguments for its navArgs; a screen opened without them is a fault. */
public class FragmentArgumentsProvider implements Function0<Bundle> {
	public final int kind;
	public final Fragment fragment;

	public FragmentArgumentsProvider(int kind, Fragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Bundle invoke() {
		Bundle arguments = fragment.getArguments();
		if (arguments == null) {
			throw new IllegalStateException("Fragment " + fragment + " has null arguments");
		}
		return arguments;
	}
}
