/*
 * Turns taps on views of the main fragment into actions, with caseIndex choosing which action one
 * instance runs, so one class can serve many views. Most branches log a tap through
 * AnalyticsTracker.registerTap and then move the held MainFragment's NavController to a dialog, a
 * web guide page or the store via navigateSafely. Other branches read the static tour state in
 * OnboardingFlowState and OnboardingState to decide whether to advance the tour, end it, or show
 * light-source controls. The two tooltip branches call LightController.pauseSensors and hide their
 * tooltip before leaving the screen.
 */
package app.onboarding;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.camera.state.LightController;
import app.lightsource.ui.LightSourceTransitions;
import app.main.helpers.AppUtilsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.onboarding.state.FlowOutcome;
import app.onboarding.state.OnboardingFlowState;
import app.onboarding.state.OnboardingState;
import io.lightray.photone.main.view.MainFragment;
import io.lightray.photone.models.Guide;
import nav.DialogSpec;
import app.analytics.Analytics;
import viewmodel.FragmentState;
import app.onboarding.state.OnboardingReason;
import analytics.AnalyticsTracker;

public final class MainFragmentClickListener implements View.OnClickListener {
    /**
     * Set once at construction and never changed; values 0 to 11 have their own branch, and every
     * other value, including negatives, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The fragment every branch acts on; each navigating branch also gets its NavController from
     * it through NavHostFragment.findNavController.
     */
    public final MainFragment fragment;

    public MainFragmentClickListener(MainFragment mainFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        MainFragment mainFragment = this.fragment;
        // Cases 1, 5, 7, 9 and 10 never call registerTap; case 7 calls registerClose instead, and
        // only when it acts.
        switch (caseIndex) {
            case 0:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AnalyticsTracker.registerTap();
                // Opens a dialog destination identified by a resource id, going through
                // navigateSafely rather than calling the NavController directly.
                DialogSpec dialogSpec = new DialogSpec(2131361889);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), dialogSpec);
                return;
            case 1:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AppUtilsKt.showFoldWarningTooltip(mainFragment);
                return;
            case 2:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AnalyticsTracker.registerTap();
                DialogSpec dialogSpec2 = new DialogSpec(2131361887);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), dialogSpec2);
                return;
            case 3:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AnalyticsTracker.registerTap();
                // The web guide page is opened at GUIDE_OVERVIEW, passed as the action's starting
                // guide.
                Guide guide = Guide.GUIDE_OVERVIEW;
                OnboardingUtils.checkNotNullParameter("initialGuide", guide);
                ActionMainFragmentToWebviewFragment actionMainFragmentToWebviewFragment = new ActionMainFragmentToWebviewFragment(guide);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), actionMainFragmentToWebviewFragment);
                return;
            case 4:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AnalyticsTracker.registerTap();
                // The light-source timer is cancelled before leaving for the store, and
                // StoreAction receives the string "button" as its argument.
                LightSourceTransitions.cancelTimer(mainFragment);
                StoreAction storeAction = new StoreAction("button");
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), storeAction);
                return;
            case 5:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                // Branches on the ordinal, not the enum constant: ordinal 0 activates the light
                // sources, ordinal 2 shows them with true, and every other ordinal ignores the
                // tap.
                int ordinal = OnboardingFlowState.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        LightSourceTransitions.showLightSources(mainFragment, true);
                        return;
                    }
                    return;
                }
                LightSourceTransitions.activateLightSources(mainFragment);
                return;
            case 6:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AnalyticsTracker.registerTap();
                AnalyticsTracker analyticsTracker6 = Analytics.tracker;
                OnboardingReason onboardingReason = OnboardingState.reason;
                // The enum name of the current step becomes the Step property; for example, a skip
                // at WHY_FRONTCAM logs Step = WHY_FRONTCAM.
                OnboardingUtils.checkNotNullParameter("step", onboardingReason);
                // The event records the step at which onboarding was skipped, and the tour ends
                // after it is logged.
                String name = onboardingReason.name();
                analyticsTracker6.trackEventWithProperties("Onboarding skipped", MapsKt.mapOf(new Pair("Step", name)));
                OnboardingUtils.finishOnboarding(mainFragment);
                return;
            case 7:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                // Only when the flow state is CLOSED does the tap hide the info panel, by setting
                // the view model's infoVisible to false, and log a close; in any other state it
                // does nothing.
                if (OnboardingFlowState.state == FlowOutcome.CLOSED) {
                    FragmentState fragmentState = mainFragment.viewModel;
                    OnboardingUtils.checkNotNull(fragmentState);
                    fragmentState.infoVisible.setValue(Boolean.FALSE);
                    AnalyticsTracker.registerClose();
                    return;
                }
                return;
            case 8:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                AnalyticsTracker.registerTap();
                // Only two steps react to this tap. WHY_FRONTCAM advances to REQUEST_CAM_ACCESS.
                // GREAT_FINISHED logs the event, then goes to PRO_TIP if that is enabled, or
                // otherwise the tour ends.
                if (OnboardingState.reason == OnboardingReason.WHY_FRONTCAM) {
                    OnboardingUtils.showOnboardingStep(mainFragment, OnboardingReason.REQUEST_CAM_ACCESS);
                    return;
                }
                if (OnboardingState.reason == OnboardingReason.GREAT_FINISHED) {
                    AnalyticsTracker analyticsTracker9 = Analytics.tracker;
                    Boolean withProTip = Boolean.FALSE;
                    // The With Pro Tip property is always false here, including when the PRO_TIP
                    // step follows.
                    analyticsTracker9.trackEventWithProperties("Onboarding viewed", MapsKt.mapOf(new Pair("With Pro Tip", withProTip)));
                    if (OnboardingState.proTipEnabled) {
                        OnboardingUtils.showOnboardingStep(mainFragment, OnboardingReason.PRO_TIP);
                        return;
                    } else {
                        OnboardingUtils.finishOnboarding(mainFragment);
                        return;
                    }
                }
                return;
            case 9:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                // Shows the diffuser tooltip and its button again, without logging a tap.
                AppUtilsKt.showDiffuserTooltipAndButton(mainFragment);
                return;
            case 10:
                OnboardingUtils.checkNotNullParameter("$this_run", mainFragment);
                // Shows the ALS peaking tooltip again, without logging a tap.
                AppUtilsKt.showAlsPeakingTooltip(mainFragment);
                return;
            case 11:
                OnboardingUtils.checkNotNullParameter("$this_createAddDiffuserTooltip", mainFragment);
                AnalyticsTracker.registerTap();
                // Sensors are paused and the diffuser tooltip hidden before the dialog opens.
                LightController.pauseSensors();
                AppUtilsKt.hideDiffuserTooltip(mainFragment);
                DialogSpec dialogSpec3 = new DialogSpec(2131361888);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), dialogSpec3);
                return;
            default:
                // Any index outside 0 to 11 lands here: it pauses the sensors, hides the peaking
                // tooltip and opens the web guide at FIX_PEAKING_ALS.
                OnboardingUtils.checkNotNullParameter("$this_showAlsPeakingTooltip", mainFragment);
                AnalyticsTracker.registerTap();
                LightController.pauseSensors();
                AppUtilsKt.hidePeakingTooltip(mainFragment);
                Guide guide2 = Guide.FIX_PEAKING_ALS;
                OnboardingUtils.checkNotNullParameter("initialGuide", guide2);
                ActionMainFragmentToWebviewFragment actionMainFragmentToWebviewFragment2 = new ActionMainFragmentToWebviewFragment(guide2);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), actionMainFragmentToWebviewFragment2);
                return;
        }
    }
}
