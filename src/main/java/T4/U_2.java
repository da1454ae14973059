package T4;

import android.view.View;

import io.lightray.photone.view.WelcomeFragment;

/** Click listeners of the welcome screen: continue (0) and skip (1). Both leave it for the main screen. */
public final class U_2 implements View.OnClickListener {
	public final WelcomeFragment a;
	public final int b;

	public U_2(WelcomeFragment fragment, int variant) {
		this.a = fragment;
		this.b = variant;
	}

	@Override
	public final void onClick(View view) {
		c3.h_2.i(this.a);
	}
}
