/*
 * A stateless function object, shared as INSTANCE, that turns the reference screen's root view
 * into its binding.
 */
package app.calibration;

import android.view.View;

import app.bindings.CalibrationReferenceBinding;
import kotlin.jvm.functions.Function1;

/** Binds the calibration reference screen's layout. */
public final class ReferenceBindingFactory implements Function1<View, CalibrationReferenceBinding> {
	public static final ReferenceBindingFactory INSTANCE = new ReferenceBindingFactory();

	@Override
	public CalibrationReferenceBinding invoke(View view) {
		// A new binding is built on each call; nothing is cached.
		return new CalibrationReferenceBinding(view);
	}
}
