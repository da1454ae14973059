package r4;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Back press on the welcome screen (8): the app closes, as the main screen needs the welcome done first. */
public final class g_2 implements Function1 {
	public final int a;
	public final Fragment b;

	public g_2(int variant, Fragment fragment) {
		this.a = variant;
		this.b = fragment;
	}

	@Override
	public final Object invoke(Object callback) {
		this.b.requireActivity().finish();
		return Unit.INSTANCE;
	}
}
