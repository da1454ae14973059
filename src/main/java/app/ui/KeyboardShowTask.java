package app.ui;

import B.b_2;

import L.J0_2;
import L.P_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.camera.CameraController;

import app.onboarding.OnboardingUtils;


/**
 * Kind 0 shows the soft keyboard for a View target. Any other kind stores the capturing flag on a
 * CameraController target.
 */
public final class KeyboardShowTask implements Runnable {
	public final Object target;
	public final int kind;
	public final boolean capturing;

	public KeyboardShowTask(int kind, Object target, boolean capturing) {
		this.kind = kind;
		this.target = target;
		this.capturing = capturing;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				View inputView = (View) this.target;
				if (this.capturing) {
					View focusedView = inputView;
					J0_2 controller;
					// Below API 30 the controller needs the Activity window. If the context chain
					// holds no Activity it stays null, and the code falls back to
					// InputMethodManager.
					if (Build.VERSION.SDK_INT < 30) {
						Context context = focusedView.getContext();
						Window window = null;

						// Unwrap the context until the hosting activity is reached
						while (context instanceof ContextWrapper) {
							if (context instanceof Activity) {
								window = ((Activity) context).getWindow();
								break;
							}

							context = ((ContextWrapper) context).getBaseContext();
						}

						if (window != null) {
							controller = new J0_2(window, focusedView);
						} else {
							controller = null;
						}
					} else {
						controller = P_2.c(inputView);
					}

					if (controller != null) {
						controller.a.w();
						// Returning here skips the InputMethodManager fallback.
						return;
					}
				}

				InputMethodManager inputMethodManager = (InputMethodManager) b_2
						.b(inputView.getContext(), InputMethodManager.class);
				// Flag 1 is SHOW_IMPLICIT.
				inputMethodManager.showSoftInput(inputView, 1);
				break;
			default:
				CameraController cameraController = (CameraController) this.target;
				OnboardingUtils.checkNotNullParameter("this$0", cameraController);
				cameraController.capturing = this.capturing;
		}
	}
}
