/*
 * A single shared instance adapts DiffuserInstructionsBinding.bind to a one-argument Kotlin
 * function, so code that expects a function from View to binding can take it.
 */
package app.diffuser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import app.bindings.DiffuserInstructionsBinding;

/** Builds the diffuser instructions' binding. */
public final class InstructionsBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final InstructionsBindingFactory INSTANCE = new InstructionsBindingFactory();

	private InstructionsBindingFactory() {
		// The arity, owner, name and signature only describe the referenced method, while invoke
		// makes the call itself.
		super(1, DiffuserInstructionsBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentDiffuserInstructionsBinding;", 0);
	}

	@Override
	public final Object invoke(Object p0) {
		// The argument must be a View, or the cast fails.
		return DiffuserInstructionsBinding.bind((View) p0);
	}
}
