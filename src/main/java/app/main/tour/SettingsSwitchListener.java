/*
 * Reacts to toggles on the settings screen, with an id chosen per switch selecting the branch.
 * Branches 0 and 1 act without any pro check. Branches 2 to 6 are gated on pro status: when
 * allowed, they write the new state to LightController or AppPreferences; otherwise they turn
 * their switch back off and launch the upgrade flow. The remaining branch passes the event on to a
 * chip's internal listener, which is read by reflection, so the chip reacts as it would on its
 * own.
 */
package app.main.tour;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.chip.Chip;

import device.DeviceChecks;
import app.camera.state.LightController;
import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.settings.AppPreferences;
import app.analytics.Analytics;
import services.Globals;
import io.lightray.photone.R;
import io.lightray.photone.models.ProFeatureKey;
import io.lightray.photone.view.SettingsFragment;
import nav.DialogSpec;

/** Switch handlers of the settings screen; the last id forwards a chip's check changes. */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    /**
     * Holds either a SettingsFragment or a Chip; its type is checked only by the cast in the
     * branch taken.
     */
    public final Object owner;

    public SettingsSwitchListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    /**
     * The id chosen at construction decides how owner is cast: SettingsFragment for 0 to 6, Chip for
     * any other id.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.id) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // Turning detection on takes effect at once; turning it off only opens an info
                // dialog, and this method writes no false.
                if (isChecked) {
                    LightController.setDiffuserDetection(true);
                } else {
                    DialogSpec dialogSpec = new DialogSpec(R.id.showDiffuserDetectionInfoDialog);
                    AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), dialogSpec);
                }
                // The layout gets the inverse of the new state in both cases.
                fragment.updateSwitchLayout(!isChecked);
                return;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logSettingChange();
                // The setting is written first. The toast on enabling appears only once
                // initialized is true, and the disable branch here sets it, so an enable before
                // any disable shows nothing unless the fragment set the flag itself.
                LightController.setIntensityScaleEnabled(isChecked);
                if (isChecked) {
                    if (fragment.initialized) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.result_restored), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Analytics.tracker.trackEvent("Calibration reset performed");
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.calibration_reset_performed), Toast.LENGTH_SHORT).show();
                    fragment.initialized = true;
                }
                return;
            }
            case 2: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logSettingChange();
                // Allowed for pro or beta users; isBetaUser is read only when isPro returns false.
                if (DeviceChecks.isPro() ? true : DeviceChecks.isBetaUser) {
                    LightController.setRecording(isChecked);
                } else {
                    // Not allowed: the switch is forced back off and the upgrade flow opened with
                    // the pro settings key.
                    fragment.getBinding().recordingSwitch.setChecked(false);
                    fragment.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                // The toggle is logged for both outcomes.
                Analytics.tracker.logToggle();
                return;
            }
            case 3: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logSettingChange();
                if (DeviceChecks.isPro() ? true : DeviceChecks.isBetaUser) {
                    AppPreferences.setFlagM(isChecked);
                } else {
                    fragment.getBinding().flagMSwitch.setChecked(false);
                    fragment.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            case 4: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logSettingChange();
                if (DeviceChecks.isPro() ? true : DeviceChecks.isBetaUser) {
                    AppPreferences.setFlagB(isChecked);
                    // Flags B and C exclude each other
                    if (isChecked) {
                        // Turning B on clears C both in storage and on screen; turning B off
                        // leaves C unchanged.
                        AppPreferences.setFlagC(false);
                        fragment.getBinding().flagCSwitch.setChecked(false);
                    }
                } else {
                    fragment.getBinding().flagBSwitch.setChecked(false);
                    fragment.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            case 5: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logSettingChange();
                // Unlike cases 2 to 4, flags C and D require pro itself, so beta users are sent to
                // the upgrade flow.
                if (DeviceChecks.isPro()) {
                    AppPreferences.setFlagC(isChecked);
                    if (isChecked) {
                        AppPreferences.setFlagB(false);
                        fragment.getBinding().flagBSwitch.setChecked(false);
                    }
                } else {
                    fragment.getBinding().flagCSwitch.setChecked(false);
                    fragment.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            case 6: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logSettingChange();
                if (DeviceChecks.isPro()) {
                    AppPreferences.setFlagD(isChecked);
                } else {
                    fragment.getBinding().flagDSwitch.setChecked(false);
                    fragment.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            default: {
                // Any id above 6 lands here, so owner must then be a Chip or the cast fails.
                Chip chip = (Chip) this.owner;
                // Null when the chip has no internal listener, in which case the event is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = internalListener(chip);
                if (onCheckedChangeListener != null) {
                    // The original button and state are forwarded unchanged.
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }

    /** The chip's own check listener (Chip.r in the minified library), which Material keeps private. */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            // The field is looked up by name on Chip at each call; if it is missing or
            // inaccessible, the reflective exception comes back wrapped in IllegalStateException.
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
