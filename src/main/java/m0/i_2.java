package m0;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** androidx.navigation.NavArgsLazy (by navArgs()) under its minified name. */
public final class i_2 implements Lazy {
	private final NavArgsLazy lazy;

	public i_2(KClass navArgsClass, Function0<Bundle> argumentProducer) {
		this.lazy = new NavArgsLazy(navArgsClass, argumentProducer);
	}

	@Override
	public final NavArgs getValue() {
		return this.lazy.getValue();
	}

	@Override
	public final boolean isInitialized() {
		return this.lazy.isInitialized();
	}
}
