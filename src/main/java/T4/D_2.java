package T4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import E4.UpdatedMeasurementRowBinding;
import E4.q_2;

import io.lightray.photone.R;

/** Builds the updated measurements screen's binding. */
public final class D_2 extends FunctionReferenceImpl implements Function1 {
	public static final D_2 t = new D_2(1, q_2.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentUpdatedMeasurementsBinding;", 0);

	public D_2(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		Intrinsics.checkNotNullParameter(view, "p0");
		View[] views = app.bindings.RequiredViews.find(view, R.id.close_button, R.id.done_button, R.id.first_row, R.id.second_row, R.id.third_row, R.id.learn_more_button, R.id.safe_area);
		return new q_2((ConstraintLayout) view, views[0], views[1], UpdatedMeasurementRowBinding.bind(views[2]), UpdatedMeasurementRowBinding.bind(views[3]), UpdatedMeasurementRowBinding.bind(views[4]), views[5], views[6]);
	}
}
