package L;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** androidx.core.view.WindowInsetsControllerCompat under its minified name: a is its implementation, whose w shows the keyboard. */
public final class J0_2 {
	public final Impl a;

	public J0_2(Window window, View view) {
		this(new WindowInsetsControllerCompat(window, view));
	}

	J0_2(WindowInsetsControllerCompat controller) {
		a = new Impl(controller);
	}

	public static final class Impl {
		private final WindowInsetsControllerCompat controller;

		Impl(WindowInsetsControllerCompat controller) {
			this.controller = controller;
		}

		/** Shows the soft keyboard. */
		public void w() {
			controller.show(WindowInsetsCompat.Type.ime());
		}
	}
}
