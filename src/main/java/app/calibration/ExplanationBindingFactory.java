/*
 * A stateless function object, shared as INSTANCE, that turns the explanation's root view into its
 * binding.
 */
package app.calibration;

import android.view.View;

import app.bindings.CalibrationExplanationBinding;
import kotlin.jvm.functions.Function1;

/** Binds the calibration explanation's layout. */
public final class ExplanationBindingFactory implements Function1<View, CalibrationExplanationBinding> {
	public static final ExplanationBindingFactory INSTANCE = new ExplanationBindingFactory();

	@Override
	public CalibrationExplanationBinding invoke(View view) {
		return new CalibrationExplanationBinding(view);
	}
}
