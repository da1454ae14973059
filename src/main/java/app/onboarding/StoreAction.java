/*
 * Navigation action with a fixed id that carries one string argument, the trigger, under the key
 * trigger. Two actions are equal when their triggers are equal.
 */
package app.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class StoreAction implements NavDirections {
    public final String trigger;
    /**
     * Stored per instance but always the same value, so every StoreAction navigates with the same
     * action.
     */
    public final int actionId = 2131361890;

    public StoreAction(String trigger) {
        OnboardingUtils.checkNotNullParameter("trigger", trigger);
        this.trigger = trigger;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("trigger", this.trigger);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreAction)) {
            return false;
        }
        return OnboardingUtils.areEqual(this.trigger, ((StoreAction) obj).trigger);
    }

    @Override
    public final int hashCode() {
        // Calls trigger.hashCode directly, so it relies on the constructor having been given a
        // non-null trigger.
        return this.trigger.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionMainFragmentToStoreFragment(trigger=" + this.trigger + ")";
    }
}
