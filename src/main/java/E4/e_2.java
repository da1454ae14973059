package E4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the core selection screen (layout fragment_core_selection). */
public final class e_2 implements ViewBinding {
	public final ConstraintLayout a;
	public final TextView b;
	public final TextView c;
	public final View d;
	public final View e;
	public final View f;
	public final TextView g;
	public final View h;
	public final TextView i;
	public final TextView j;

	public e_2(ConstraintLayout root, TextView alsButton, TextView camButton, View laterButton, View closeButton, View safeArea, TextView bodyText, View divider, TextView sessionText, TextView titleText) {
		this.a = root;
		this.b = alsButton;
		this.c = camButton;
		this.d = laterButton;
		this.e = closeButton;
		this.f = safeArea;
		this.g = bodyText;
		this.h = divider;
		this.i = sessionText;
		this.j = titleText;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
