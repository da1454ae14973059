/*
 * Builds a FragmentCoreSelectionBinding from the core selection screen's root, as a shared Kotlin
 * one-argument function object (INSTANCE). invoke finds nine children in one RequiredViews.find
 * call and passes them to the binding's constructor by position, casting five of them to TextView.
 */
package io.lightray.photone.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.databinding.FragmentCoreSelectionBinding;

import io.lightray.photone.R;

/** Builds the core selection screen's binding. */
public final class CoreSelectionBindingFactory extends FunctionReferenceImpl implements Function1 {
	public static final CoreSelectionBindingFactory INSTANCE = new CoreSelectionBindingFactory(1, FragmentCoreSelectionBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentCoreSelectionBinding;", 0);

	public CoreSelectionBindingFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		Intrinsics.checkNotNullParameter(view, "p0");
		View[] views = app.bindings.RequiredViews.find(view, R.id.als_button, R.id.cam_button, R.id.later_button, R.id.close_button, R.id.safe_area, R.id.body_text, R.id.divider, R.id.session_text, R.id.title_text);
		// The indices follow the id order: 0 als, 1 cam, 2 later, 3 close, 4 safe area, 5 body, 6
		// divider, 7 session, 8 title. Moving an id without its index breaks the mapping or fails
		// a cast.
		return new FragmentCoreSelectionBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1], views[2], views[3], views[4], (TextView) views[5], views[6], (TextView) views[7], (TextView) views[8]);
	}
}
