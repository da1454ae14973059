package T4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import E4.d_2;

import io.lightray.photone.R;

/** Builds the alert screen's binding. */
public final class a_2 extends FunctionReferenceImpl implements Function1 {
	public static final a_2 t = new a_2(1, d_2.class, "bind", "bind(Landroid/view/View;)Lio/lightray/photone/databinding/FragmentAlertScreenBinding;", 0);

	public a_2(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0) {
		View view = (View) p0;
		Intrinsics.checkNotNullParameter(view, "p0");
		View[] views = app.bindings.RequiredViews.find(view, R.id.confirm_button, R.id.description_text, R.id.icon_view, R.id.cancel_text, R.id.title_text, R.id.close_button, R.id.safe_area);
		return new d_2((ConstraintLayout) view, (TextView) views[0], (TextView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4], views[5], views[6]);
	}
}
