/*
 * Describes a navigation action with the fixed ID 2131361901 that passes two boolean flags as
 * arguments. Instances with equal flags are equal and hash alike.
 */
package app.main.tour;

import androidx.navigation.NavDirections;
import android.os.Bundle;

public final class SettingsToCoreSelectionDirections implements NavDirections {
    public final boolean enforcedMode;
    public final boolean openedFromSettings;

    public SettingsToCoreSelectionDirections(boolean enforcedMode, boolean openedFromSettings) {
        this.enforcedMode = enforcedMode;
        this.openedFromSettings = openedFromSettings;
    }

    @Override
    public final int getActionId() {
        return 2131361901;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The argument keys are the literal strings enforcedMode and openedFromSettings, and the
        // receiving side must read those same keys.
        bundle.putBoolean("enforcedMode", this.enforcedMode);
        bundle.putBoolean("openedFromSettings", this.openedFromSettings);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsToCoreSelectionDirections)) {
            return false;
        }
        SettingsToCoreSelectionDirections settingsToCoreSelectionDirections = (SettingsToCoreSelectionDirections) other;
        // Both flags must match; the action ID is constant, so it is not compared.
        return this.enforcedMode == settingsToCoreSelectionDirections.enforcedMode && this.openedFromSettings == settingsToCoreSelectionDirections.openedFromSettings;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as enforcedMode's hash times 31 plus openedFromSettings's hash. With
        // enforcedMode true (1231) and openedFromSettings false (1237), that gives 38161 + 1237 =
        // 39398.
        return Boolean.hashCode(this.openedFromSettings) + (Boolean.hashCode(this.enforcedMode) * 31);
    }

    @Override
    public final String toString() {
        return "ActionSettingsFragmentToCoreSelectionFragment(enforcedMode=" + this.enforcedMode + ", openedFromSettings=" + this.openedFromSettings + ")";
    }
}
