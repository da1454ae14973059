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
    public final int $r8$classId;
    public final Object f$0;

    public SettingsSwitchListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * The id chosen at construction decides how f$0 is cast: SettingsFragment for 0 to 6, Chip for
     * any other id.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.$r8$classId) {
            case 0: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logButtonPress();
                // Turning detection on applies at once; turning it off does not change the setting
                // here and only opens the info dialog.
                if (isChecked) {
                    LightController.setDiffuserDetection(true);
                } else {
                    DialogSpec dialogSpec = new DialogSpec(R.id.showDiffuserDetectionInfoDialog);
                    AppUtilsKt.navigateSafely(NavHostFragment.findNavController(this$0), dialogSpec);
                }
                // The layout update runs on both paths, with the inverse of the new switch state.
                this$0.updateSwitchLayout(!isChecked);
                return;
            }
            case 1: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logSettingChange();
                LightController.setIntensityScaleEnabled(isChecked);
                // The restored toast appears only once a reset in this handler has set
                // initialized; a reset always sets it.
                if (isChecked) {
                    if (this$0.initialized) {
                        Toast.makeText(this$0.requireContext(), this$0.getString(R.string.result_restored), 0).show();
                    }
                } else {
                    Analytics.tracker.trackEvent("Calibration reset performed");
                    Toast.makeText(this$0.requireContext(), this$0.getString(R.string.calibration_reset_performed), 0).show();
                    this$0.initialized = true;
                }
                return;
            }
            case 2: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logSettingChange();
                // Recording, flag M and flag B are open to pro or beta users; for anyone else the
                // switch is turned back off and the upgrade screen is shown.
                if (DeviceChecks.isPro() ? true : DeviceChecks.isBetaUser) {
                    LightController.setRecording(isChecked);
                } else {
                    this$0.getBinding().recordingSwitch.setChecked(false);
                    this$0.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                // The toggle is logged whether the change was applied or reverted.
                Analytics.tracker.logToggle();
                return;
            }
            case 3: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logSettingChange();
                if (DeviceChecks.isPro() ? true : DeviceChecks.isBetaUser) {
                    AppPreferences.setFlagM(isChecked);
                } else {
                    this$0.getBinding().flagMSwitch.setChecked(false);
                    this$0.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            case 4: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logSettingChange();
                if (DeviceChecks.isPro() ? true : DeviceChecks.isBetaUser) {
                    AppPreferences.setFlagB(isChecked);
                    // Flags B and C exclude each other
                    if (isChecked) {
                        // The preference is cleared first, then the switch; setChecked notifies
                        // any change listener on flagCSwitch when its state actually changes.
                        AppPreferences.setFlagC(false);
                        this$0.getBinding().flagCSwitch.setChecked(false);
                    }
                } else {
                    this$0.getBinding().flagBSwitch.setChecked(false);
                    this$0.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            case 5: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logSettingChange();
                // Flags C and D need pro; beta status alone does not open them.
                if (DeviceChecks.isPro()) {
                    AppPreferences.setFlagC(isChecked);
                    // Mirrors flag B: turning C on clears B both in preferences and on its switch.
                    if (isChecked) {
                        AppPreferences.setFlagB(false);
                        this$0.getBinding().flagBSwitch.setChecked(false);
                    }
                } else {
                    this$0.getBinding().flagCSwitch.setChecked(false);
                    this$0.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            case 6: {
                SettingsFragment this$0 = (SettingsFragment) this.f$0;
                OnboardingUtils.checkNotNullParameter("this$0", this$0);
                Globals.tracker.logSettingChange();
                if (DeviceChecks.isPro()) {
                    AppPreferences.setFlagD(isChecked);
                } else {
                    this$0.getBinding().flagDSwitch.setChecked(false);
                    this$0.launchUpgrade(ProFeatureKey.PRO_SETTINGS_KEY);
                }
                Analytics.tracker.logToggle();
                return;
            }
            default: {
                // Any id above 6 lands here, so f$0 must then be a Chip or the cast fails.
                Chip chip = (Chip) this.f$0;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = internalListener(chip);
                // The change is forwarded only when chip.r is set; otherwise it is dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }

    /** The chip's own check listener (Chip.r in the minified library), which Material keeps private. */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
