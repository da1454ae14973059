package e0;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/** androidx.fragment.app.Fragment under its minified name, with the minified members the app calls. */
public class E_2 extends Fragment {
	public E_2(int contentLayoutId) {
		super(contentLayoutId);
	}

	/** Fragment.mLayoutInflater as the screens cache it; F is getLayoutInflater. */
	public android.view.LayoutInflater V;

	public final android.view.LayoutInflater F(Bundle savedInstanceState) {
		return getLayoutInflater();
	}

	/** Fragment.mCalled as the screens set it in I(); the super call is made here. */
	public boolean O;

	/** onResume's own work, after the super call. */
	public void I() {
	}

	@Override
	public void onResume() {
		super.onResume();
		I();
	}

	/** onViewCreated without its unused Bundle. */
	public void M(View view) {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		M(view);
	}

	public final android.content.Context S() {
		return requireContext();
	}

	public final String o(int resId) {
		return getString(resId);
	}

	public final FragmentActivity R() {
		return requireActivity();
	}

	public final LifecycleOwner q() {
		return getViewLifecycleOwner();
	}

	public final String p(int resId, Object... formatArgs) {
		return getString(resId, formatArgs);
	}
}
