/*
 * A single shared instance adapts AdjustCrosshairsBinding.bind to a one-argument Kotlin function,
 * so code that expects a function from View to binding can take it.
 */
package app.diffuser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import app.bindings.AdjustCrosshairsBinding;

/** Builds the binding of placing the crosshairs. */
public final class CrosshairsBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final CrosshairsBindingFactory INSTANCE = new CrosshairsBindingFactory();

	private CrosshairsBindingFactory() {
		// The arity, owner, name and signature only describe the referenced method, while invoke
		// makes the call itself.
		super(1, AdjustCrosshairsBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentAdjustCrosshairsBinding;", 0);
	}

	@Override
	public final Object invoke(Object p0) {
		// The argument must be a View, or the cast fails.
		return AdjustCrosshairsBinding.bind((View) p0);
	}
}
