package E4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the updated measurements screen (layout fragment_updated_measurements). */
public final class q_2 implements ViewBinding {
	public final ConstraintLayout a;
	public final View b;
	public final View c;
	public final UpdatedMeasurementRowBinding d;
	public final UpdatedMeasurementRowBinding e;
	public final UpdatedMeasurementRowBinding f;
	public final View g;
	public final View h;

	public q_2(ConstraintLayout root, View closeButton, View doneButton, UpdatedMeasurementRowBinding firstRow, UpdatedMeasurementRowBinding secondRow, UpdatedMeasurementRowBinding thirdRow, View learnMoreButton, View safeArea) {
		this.a = root;
		this.b = closeButton;
		this.c = doneButton;
		this.d = firstRow;
		this.e = secondRow;
		this.f = thirdRow;
		this.g = learnMoreButton;
		this.h = safeArea;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
