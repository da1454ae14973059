/*
 * Navigation action with a fixed id whose single boolean argument, showCloseButton, travels in the
 * Bundle under that same key. Equality and hash depend only on that flag.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class UpdatedMeasurementsAction implements NavDirections {
    public final boolean showCloseButton;

    public UpdatedMeasurementsAction(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // The same for every instance; the flag changes only the arguments.
        return 2131361891;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showCloseButton", this.showCloseButton);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UpdatedMeasurementsAction) {
            return this.showCloseButton == ((UpdatedMeasurementsAction) obj).showCloseButton;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // There are only two possible hashes: 1231 when showCloseButton is true and 1237 when it
        // is false. This matches equals, which also sees only two distinct values.
        return Boolean.hashCode(this.showCloseButton);
    }

    @Override
    public final String toString() {
        return "ActionMainFragmentToUpdatedMeasurementsFragment(showCloseButton=" + this.showCloseButton + ")";
    }
}
