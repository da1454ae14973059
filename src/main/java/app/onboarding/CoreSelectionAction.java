/*
 * Describes one navigation step as a fixed action id plus two boolean arguments, which are packed
 * into a new Bundle each time the navigation library asks for them. Instances are immutable
 * values: equality, hash and text form all come from the two flags alone.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class CoreSelectionAction implements NavDirections {
    public final boolean enforcedMode;
    public final boolean openedFromSettings;

    public CoreSelectionAction(boolean enforcedMode, boolean openedFromSettings) {
        this.enforcedMode = enforcedMode;
        this.openedFromSettings = openedFromSettings;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // The same for every instance; the flags change only the arguments, never which action is
        // taken.
        return 2131361886;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("enforcedMode", this.enforcedMode);
        bundle.putBoolean("openedFromSettings", this.openedFromSettings);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoreSelectionAction)) {
            return false;
        }
        CoreSelectionAction coreSelectionAction = (CoreSelectionAction) obj;
        return this.enforcedMode == coreSelectionAction.enforcedMode && this.openedFromSettings == coreSelectionAction.openedFromSettings;
    }

    @Override
    public final int hashCode() {
        // Example: enforcedMode true and openedFromSettings false give 1237 + 1231 * 31 = 39398,
        // since Boolean.hashCode is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.openedFromSettings) + (Boolean.hashCode(this.enforcedMode) * 31);
    }

    @Override
    public final String toString() {
        return "ActionMainFragmentToCoreSelectionFragment(enforcedMode=" + this.enforcedMode + ", openedFromSettings=" + this.openedFromSettings + ")";
    }
}
