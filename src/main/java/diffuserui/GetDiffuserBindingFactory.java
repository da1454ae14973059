/*
 * Exposes GetDiffuserBinding.bind as a Kotlin Function1 through the single INSTANCE. The super
 * call records arity 1 with the reference's name and descriptor. invoke casts its argument to View
 * and returns the new binding.
 */
package diffuserui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import databinding.GetDiffuserBinding;

/** Builds the binding of where to get a diffuser. */
public final class GetDiffuserBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final GetDiffuserBindingFactory INSTANCE = new GetDiffuserBindingFactory();

	private GetDiffuserBindingFactory() {
		super(1, GetDiffuserBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentGetDiffuserBinding;", 0);
	}

	@Override
	public final Object invoke(Object p0) {
		return GetDiffuserBinding.bind((View) p0);
	}
}
