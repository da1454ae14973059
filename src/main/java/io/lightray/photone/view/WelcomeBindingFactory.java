/*
 * Builds the welcome layout's binding through a function reference to FragmentWelcomeBinding.bind;
 * invoke looks the four children up in turn, keeping the current id in one variable so the failing
 * lookup names its view in the exception.
 */
package io.lightray.photone.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import io.lightray.photone.databinding.FragmentWelcomeBinding;

import io.lightray.photone.R;

/** Builds the welcome screen's binding, failing with the name of the first missing view. */
public final class WelcomeBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final WelcomeBindingFactory INSTANCE = new WelcomeBindingFactory(1, FragmentWelcomeBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentWelcomeBinding;", 0);

	public WelcomeBindingFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		Intrinsics.checkNotNullParameter(view, "p0");
		// id is reassigned before each lookup, and the nesting stops at the first null: if
		// headline is missing, the error names headline even when skip_button is missing too.
		int id = R.id.continue_button;
		View continueButton = ViewBindings.findChildViewById(view, id);
		if (continueButton != null) {
			id = R.id.headline;
			TextView headline = (TextView) ViewBindings.findChildViewById(view, id);
			if (headline != null) {
				id = R.id.safe_area;
				View safeArea = ViewBindings.findChildViewById(view, id);
				if (safeArea != null) {
					id = R.id.skip_button;
					View skipButton = ViewBindings.findChildViewById(view, id);
					if (skipButton != null) {
						return new FragmentWelcomeBinding((ConstraintLayout) view, continueButton, headline, safeArea, skipButton);
					}
				}
			}
		}
		// Reached only when a lookup fails; getResourceName turns the id kept in id into its full
		// resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
