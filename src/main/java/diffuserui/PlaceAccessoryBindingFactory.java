/*
 * One shared one-argument function object that turns an inflated view into its
 * PlaceAccessoryBinding by calling bind, for code that takes the binding step as a function rather
 * than calling bind itself.
 */
package diffuserui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

import databinding.PlaceAccessoryBinding;

/** Builds the binding of the help for placing the accessory. */
public final class PlaceAccessoryBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final PlaceAccessoryBindingFactory INSTANCE = new PlaceAccessoryBindingFactory();

	private PlaceAccessoryBindingFactory() {
		super(1, PlaceAccessoryBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentPlaceAccessoryBinding;", 0);
	}

	@Override
	public final Object invoke(Object p0) {
		// The argument must be a View; anything else fails the cast before bind runs.
		return PlaceAccessoryBinding.bind((View) p0);
	}
}
