package app.common.runnables;

import androidx.fragment.app.Fragment;

import io.lightray.photone.diffuser.DiffuserDetectionFragment;

/** Runs on the UI thread for the diffuser detection screen (24): its tooltip points at the diffuser button. */
public final class SwitchedRunnable implements Runnable {
	public final int kind;
	public final Fragment fragment;

	public SwitchedRunnable(int kind, Fragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		((DiffuserDetectionFragment) fragment).showTooltipIfVisible();
	}
}
