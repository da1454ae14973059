/*
 * Wraps DiffuserSelectionBinding.bind as a one-argument Kotlin function object, so code expecting
 * (View) -> T can be given INSTANCE. The super call passes arity 1 and the reference's name and
 * descriptor. invoke casts its argument to View and delegates.
 */
package diffuserui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import databinding.DiffuserSelectionBinding;

/** Builds the diffuser choice's binding. */
public final class DiffuserSelectionBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final DiffuserSelectionBindingFactory INSTANCE = new DiffuserSelectionBindingFactory();

	private DiffuserSelectionBindingFactory() {
		super(1, DiffuserSelectionBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentDiffuserSelectionBinding;", 0);
	}

	@Override
	public final Object invoke(Object p0) {
		return DiffuserSelectionBinding.bind((View) p0);
	}
}
