/*
 * One shared, stateless instance hands DiffuserDetectionBinding.bind to code that expects a
 * function from View to binding.
 */
package app.diffuser;

import android.view.View;

import app.bindings.DiffuserDetectionBinding;
import kotlin.jvm.functions.Function1;

/** Binds the diffuser detection screen's layout. */
public final class DetectionBindingFactory implements Function1<View, DiffuserDetectionBinding> {
	public static final DetectionBindingFactory INSTANCE = new DetectionBindingFactory();

	@Override
	public DiffuserDetectionBinding invoke(View view) {
		// Each call binds the given view anew, and nothing is cached.
		return DiffuserDetectionBinding.bind(view);
	}
}
