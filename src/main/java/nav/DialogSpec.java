/*
 * A NavDirections whose identity is its action id alone: it carries an empty argument Bundle, and
 * two specs are equal when their ids match.
 */
package nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** A navigation action without arguments (androidx.navigation.ActionOnlyNavDirections' role). */
public final class DialogSpec implements NavDirections {
	public final int actionId;

	public DialogSpec(int actionId) {
		this.actionId = actionId;
	}

	@Override
	public int getActionId() {
		return actionId;
	}

	@Override
	public Bundle getArguments() {
		return new Bundle();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof DialogSpec && ((DialogSpec) other).actionId == actionId;
	}

	@Override
	public int hashCode() {
		// Depends on actionId alone, so it agrees with equals.
		return 31 + actionId;
	}
}
