package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/** The Fragment the diffuser screens extend: onViewCreated without its unused Bundle. */
public class BaseFragment extends Fragment {
	public BaseFragment(int contentLayoutId) {
		super(contentLayoutId);
	}

	public void onViewCreated(View view) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewCreated(view);
	}
}
