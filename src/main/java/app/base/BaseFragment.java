package app.base;

import android.view.View;

import e0.E_2;

/** The Fragment the diffuser screens extend: E_2's onViewCreated without its unused Bundle, under its readable name. */
public class BaseFragment extends E_2 {
	public BaseFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	public void onViewCreated(View view) {
	}

	@Override
	public void M(View view) {
		onViewCreated(view);
	}
}
