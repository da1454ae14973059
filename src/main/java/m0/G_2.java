package m0;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** androidx.navigation.NavDirections under its minified name: a is getActionId, b getArguments. */
public interface G_2 extends NavDirections {
	int a();

	Bundle b();

	@Override
	default int getActionId() {
		return a();
	}

	@Override
	default Bundle getArguments() {
		return b();
	}
}
