/*
 * A single shared function object turns an inflated view into its DiffuserRequiredBinding by
 * handing the view to that binding's bind method.
 */
package app.diffuser;

import android.view.View;

import app.bindings.DiffuserRequiredBinding;
import kotlin.jvm.functions.Function1;

/** Binds the diffuser-required screen's layout. */
public final class RequiredBindingFactory implements Function1<View, DiffuserRequiredBinding> {
	/**
	 * The class keeps no fields, so every caller can share this one instance.
	 */
	public static final RequiredBindingFactory INSTANCE = new RequiredBindingFactory();

	@Override
	public DiffuserRequiredBinding invoke(View view) {
		return DiffuserRequiredBinding.bind(view);
	}
}
