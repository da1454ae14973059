package E4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the alert screen (layout fragment_alert_screen). */
public final class d_2 implements ViewBinding {
	public final ConstraintLayout a;
	public final TextView b;
	public final TextView c;
	public final ImageView d;
	public final TextView e;
	public final TextView f;
	public final View g;
	public final View h;

	public d_2(ConstraintLayout root, TextView confirmButton, TextView descriptionText, ImageView iconView, TextView cancelText, TextView titleText, View closeButton, View safeArea) {
		this.a = root;
		this.b = confirmButton;
		this.c = descriptionText;
		this.d = iconView;
		this.e = cancelText;
		this.f = titleText;
		this.g = closeButton;
		this.h = safeArea;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
