package io.lightray.photone.view;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Back press on the welcome screen (8): the app closes, as the main screen needs the welcome done first. */
public final class WelcomeBackHandler implements Function1 {
	public final int variant;
	public final Fragment fragment;

	public WelcomeBackHandler(int variant, Fragment fragment) {
		this.variant = variant;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object callback) {
		this.fragment.requireActivity().finish();
		return Unit.INSTANCE;
	}
}
