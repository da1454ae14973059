package a;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/** The OnBackPressedCallback that activity-ktx's addCallback builds around a function. */
public final class H_2 extends OnBackPressedCallback {
	public final Function1 onBackPressed;

	public H_2(Function1 onBackPressed, boolean enabled) {
		super(enabled);
		this.onBackPressed = onBackPressed;
	}

	@Override
	public void handleOnBackPressed() {
		onBackPressed.invoke(this);
	}
}
