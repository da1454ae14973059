/*
 * Routes every click on the settings screen through one listener class. Each button gets an
 * instance built with the fragment and an integer id, and onClick switches on that id. Most
 * branches log a button press, then restart the app, send an email, open a page or link through
 * IntentLauncher, launch the pro dialog, or navigate from the fragment's nav controller with
 * navigateSafely. Ids 6 to 10 all defer to the fragment's pro settings guide.
 */
package app.main.tour;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.analytics.Analytics;
import services.Globals;
import device.DeviceInfo;
import dialogs.ProDialogLauncher;
import io.lightray.photone.R;
import io.lightray.photone.models.ProFeatureKey;
import io.lightray.photone.view.SettingsFragment;
import app.onboarding.state.OnboardingReason;
import nav.DialogSpec;
import app.onboarding.state.OnboardingState;
import common.IntentLauncher;

/** Click handlers of the settings screen, selected by id. */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 17, including negatives, falls to the default
     * branch.
     */
    public final int id;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int id) {
        this.id = id;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        SettingsFragment fragment = this.fragment;
        switch (id) {
            // Close: restarts the app without logging a press.
            case 0: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                DeviceInfo.restartApp(fragment);
                return;
            }
            // Translation help: the localized subject and body are fetched and checked for null
            // before they are passed to the email intent.
            case 1: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                Analytics.tracker.trackEvent("Translation Improvement pressed");
                String subject = fragment.getString(R.string.translation_improvement_subject);
                OnboardingUtils.checkNotNullMustNot("getString(...)", subject);
                String body = fragment.getString(R.string.translation_improvement_body);
                OnboardingUtils.checkNotNullMustNot("getString(...)", body);
                IntentLauncher.sendEmail(fragment.requireActivity(), "translations@mail.example", subject, body);
                return;
            }
            case 2: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // Opens the page keyed by settings.
                IntentLauncher.openPage(fragment.requireActivity(), "settings");
                return;
            }
            case 3: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                Analytics.tracker.trackEvent("Visit Blog pressed");
                // Opens the blog path, tagged with this button's label.
                IntentLauncher.openUrl("/blog/", "visit-blog-button", fragment.requireActivity(), false);
                return;
            }
            case 4: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // Support development: opens the pro dialog with the support key as trigger, the
                // localized title, and null as the second ProFeatureArgs value.
                ProFeatureKey proFeatureKey = ProFeatureKey.PRO_SUPPORT_KEY;
                OnboardingUtils.checkNotNullParameter("trigger", proFeatureKey);
                ProFeatureArgs proFeatureArgs = new ProFeatureArgs(proFeatureKey, null);
                String title = fragment.getString(R.string.support_development);
                OnboardingUtils.checkNotNullMustNot("getString(...)", title);
                ProDialogLauncher.launch(fragment, proFeatureArgs, title);
                return;
            }
            case 5: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                Analytics.tracker.trackEvent("Show Onboarding pressed");
                // The shared OnboardingState is written before restartApp is called, so the
                // request is already set when the restart begins.
                OnboardingState.reason = OnboardingReason.WHY_FRONTCAM;
                OnboardingState.showRequested = true;
                DeviceInfo.restartApp(fragment);
                return;
            }
            case 6: {
                // Ids 6 to 10 share this action, and none of them logs a press.
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                fragment.openProSettingsGuide();
                return;
            }
            case 7: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                fragment.openProSettingsGuide();
                return;
            }
            case 8: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                fragment.openProSettingsGuide();
                return;
            }
            case 9: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                fragment.openProSettingsGuide();
                return;
            }
            case 10: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                fragment.openProSettingsGuide();
                return;
            }
            case 11: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // Info dialogs are opened by destination id through navigateSafely; cases 13 and
                // 16 and the default branch do the same.
                DialogSpec dialogSpec = new DialogSpec(R.id.showDiffuserHardwareInfoDialog);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), dialogSpec);
                return;
            }
            case 12: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                IntentLauncher.openUrl("/app-android-out-of-beta/", "beta-user-badge", fragment.requireActivity(), false);
                return;
            }
            case 13: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                DialogSpec dialogSpec = new DialogSpec(R.id.showAmbientCompensationInfoDialog);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), dialogSpec);
                return;
            }
            case 14: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                Analytics.tracker.trackEvent("Feedback pressed");
                // Android is passed as the format argument of the subject string.
                String subject = fragment.getString(R.string.feedback_email_subject, "Android");
                OnboardingUtils.checkNotNullMustNot("getString(...)", subject);
                String body = fragment.getString(R.string.feedback_email_body);
                OnboardingUtils.checkNotNullMustNot("getString(...)", body);
                IntentLauncher.sendEmail(fragment.requireActivity(), "feedback@mail.example", subject, body);
                return;
            }
            case 15: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // Navigates to core selection with the constructor arguments false and true, in
                // that order.
                SettingsToCoreSelectionDirections settingsToCoreSelectionDirections = new SettingsToCoreSelectionDirections(false, true);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), settingsToCoreSelectionDirections);
                return;
            }
            case 16: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                DialogSpec dialogSpec = new DialogSpec(R.id.showExitDiffuserBehaviorInfoDialog);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), dialogSpec);
                return;
            }
            case 17: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // Help link built from a path, a source tag and an anchor.
                IntentLauncher.openHelpLink(fragment.requireActivity(), "/diffuser/usage/", "diffuser-type-info", "#attachment");
                return;
            }
            // Covers id 18 and every other unlisted value.
            default: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                DialogSpec dialogSpec = new DialogSpec(R.id.showExitDiffuserModeInfoDialog);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(fragment), dialogSpec);
                return;
            }
        }
    }
}
