/*
 * Builds a FragmentAlertScreenBinding from the alert screen's root view, as a Kotlin one-argument
 * function object; INSTANCE is the shared object to use. invoke finds seven children by id in one
 * RequiredViews.find call and passes them to the binding's constructor by position.
 */
package io.lightray.photone.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.databinding.FragmentAlertScreenBinding;

import io.lightray.photone.R;

/** Builds the alert screen's binding. */
public final class AlertScreenBindingFactory extends FunctionReferenceImpl implements Function1 {
	/**
	 * The arguments describe this object as a one-parameter reference to
	 * FragmentAlertScreenBinding.bind, for Kotlin's reflection. invoke does not call that method;
	 * it builds the binding itself.
	 */
	public static final AlertScreenBindingFactory INSTANCE = new AlertScreenBindingFactory(1, FragmentAlertScreenBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentAlertScreenBinding;", 0);

	public AlertScreenBindingFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		Intrinsics.checkNotNullParameter(view, "p0");
		View[] views = app.bindings.RequiredViews.find(view, R.id.confirm_button, R.id.description_text, R.id.icon_view, R.id.cancel_text, R.id.title_text, R.id.close_button, R.id.safe_area);
		// The indices follow the id order above: 0 confirm, 1 description, 2 icon, 3 cancel, 4
		// title, 5 close, 6 safe area. Moving an id without its index passes the wrong view or
		// fails a cast.
		return new FragmentAlertScreenBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], views[5], views[6]);
	}
}
