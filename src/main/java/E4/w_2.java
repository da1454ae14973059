package E4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the welcome screen (layout fragment_welcome). */
public final class w_2 implements ViewBinding {
	public final ConstraintLayout a;
	public final View b;
	public final TextView c;
	public final View d;
	public final View e;

	public w_2(ConstraintLayout root, View continueButton, TextView headline, View safeArea, View skipButton) {
		this.a = root;
		this.b = continueButton;
		this.c = headline;
		this.d = safeArea;
		this.e = skipButton;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
