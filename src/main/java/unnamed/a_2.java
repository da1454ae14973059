package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The alert screen's close button (5): goes back. */
public final class a_2 implements View.OnClickListener {
	public final int a;
	public final Fragment b;

	public a_2(int variant, Fragment fragment) {
		this.a = variant;
		this.b = fragment;
	}

	@Override
	public final void onClick(View view) {
		device.DeviceInfo.navigateBack(this.b);
	}
}
