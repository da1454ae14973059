/*
 * Runnable with two jobs chosen by kind. Kind 0 shows the soft keyboard for the target view; every
 * other kind copies the capturing flag onto a CameraController target. For kind 0, capturing
 * selects the window insets controller path, which falls back to InputMethodManager when no
 * controller is found.
 */
package app.ui;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import app.camera.CameraController;

import app.onboarding.OnboardingUtils;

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
					WindowInsetsControllerCompat controller;
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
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
							controller = new WindowInsetsControllerCompat(window, focusedView);
						} else {
							controller = null;
						}
					} else {
						// On R and later, the view supplies the controller, which can be null, for
						// example when the view is not attached to a window.
						controller = ViewCompat.getWindowInsetsController(inputView);
					}

					if (controller != null) {
						controller.show(WindowInsetsCompat.Type.ime());
						// Returning here skips the InputMethodManager request.
						return;
					}
				}

				InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat
						.getSystemService(inputView.getContext(), InputMethodManager.class);
				// Also reached when capturing is false. SHOW_IMPLICIT marks the request as not
				// made explicitly by the user.
				inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
				break;
			default:
				CameraController cameraController = (CameraController) this.target;
				OnboardingUtils.checkNotNullParameter("this$0", cameraController);
				// The target must be a CameraController, or the cast throws ClassCastException.
				cameraController.capturing = this.capturing;
		}
	}
}
