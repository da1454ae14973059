/*
 * Turns the updated measurements layout's root view into its binding through a Kotlin function
 * reference to FragmentUpdatedMeasurementsBinding.bind; invoke finds the required children and
 * binds the three row views with their own row binding.
 */
package io.lightray.photone.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.databinding.UpdatedMeasurementRowBinding;
import io.lightray.photone.databinding.FragmentUpdatedMeasurementsBinding;

import io.lightray.photone.R;

/** Builds the updated measurements screen's binding. */
public final class UpdatedMeasurementsBindingFactory extends FunctionReferenceImpl implements Function1 {
	/**
	 * The shared reference: arity 1 and the JVM signature name the bind(View) method.
	 */
	public static final UpdatedMeasurementsBindingFactory INSTANCE = new UpdatedMeasurementsBindingFactory(1, FragmentUpdatedMeasurementsBinding.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentUpdatedMeasurementsBinding;", 0);

	public UpdatedMeasurementsBindingFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		Intrinsics.checkNotNullParameter(view, "p0");
		View[] views = app.bindings.RequiredViews.find(view, R.id.close_button, R.id.done_button, R.id.first_row, R.id.second_row, R.id.third_row, R.id.learn_more_button, R.id.safe_area);
		// Indexes follow the id order above: 0 close, 1 done, 2 to 4 the three rows, 5 learn more,
		// 6 safe area; the root is cast, so it must be a ConstraintLayout.
		return new FragmentUpdatedMeasurementsBinding((ConstraintLayout) view, views[0], views[1], UpdatedMeasurementRowBinding.bind(views[2]), UpdatedMeasurementRowBinding.bind(views[3]), UpdatedMeasurementRowBinding.bind(views[4]), views[5], views[6]);
	}
}
