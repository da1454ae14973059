/*
 * Does timed onboarding work off the UI thread and hands any view work to the fragment's activity
 * through runOnUiThread. The step chosen at construction also fixes which fragment type target
 * must be. Steps 0 and 1 cast it to MainFragment and any other step casts it to
 * DiffuserDetectionFragment, so a mismatched pair throws ClassCastException when the timer fires.
 * Each branch checks isAdded before calling requireActivity.
 */
package app.onboarding;

import android.content.SharedPreferences;

import app.analytics.Analytics;
import app.onboarding.state.FlowOutcome;
import app.onboarding.state.OnboardingFlowState;
import app.onboarding.state.OnboardingReason;
import app.onboarding.state.OnboardingState;
import app.preferences.PreferenceKey;
import app.preferences.PreferenceKeys;
import app.settings.AppPreferences;
import app.camera.state.LightController;
import app.common.runnables.SwitchedRunnable;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import androidx.fragment.app.Fragment;

import io.lightray.photone.diffuser.DiffuserDetectionFragment;
import io.lightray.photone.main.view.MainFragment;

import java.util.TimerTask;

// step 0: tap-to-activate hint, 1: pro tip onboarding, otherwise diffuser detection.
public final class StepTimerTask extends TimerTask {
    /**
     * A task built with this value runs the step 0 branch.
     */
    public static final int STEP_NONE = 0;
    public final int step;
    public final Fragment target;

    public StepTimerTask(int step, Fragment target) {
        this.step = step;
        this.target = target;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.target;
                // All three conditions must hold: the fragment is attached, the flow is still
                // open, and onboarding is not running. Otherwise this run passes silently.
                if (mainFragment.isAdded() && OnboardingFlowState.state == FlowOutcome.OPEN
                        && OnboardingState.reason == OnboardingReason.NOT_ONBOARDING) {
                    mainFragment.requireActivity().runOnUiThread(new MainFragmentStepRunnable(mainFragment, 2));
                }
                return;
            case 1:
                // While the controller is not paused, the run does nothing and the task is not
                // cancelled.
                if (LightController.isPaused()) {
                    // Once is enough: the tip is over.
                    cancel();
                    // The event and the stored flag are recorded before the isAdded check, so they
                    // are kept even if the fragment has already left.
                    Analytics.INSTANCE.trackEvent("Onboarding viewed", MapsKt.mapOf(new Pair("With Pro Tip", Boolean.TRUE)));
                    boolean enabled = AppPreferences.enabled;
                    PreferenceKey preferenceKey = PreferenceKeys.proTipShown;
                    OnboardingUtils.checkNotNullParameter("key", preferenceKey);
                    SharedPreferences sharedPreferences = app.storage.AppPreferences.appPreferences;
                    if (sharedPreferences == null) {
                        OnboardingUtils.throwUninitializedProperty("appPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(preferenceKey.name, true);
                    editor.apply();
                    MainFragment mainFragment2 = (MainFragment) this.target;
                    // As in step 0: once the screen is gone, requireActivity would throw.
                    if (!mainFragment2.isAdded()) {
                        return;
                    }
                    mainFragment2.requireActivity().runOnUiThread(new MainFragmentStepRunnable(mainFragment2, 5));
                    return;
                }
                return;
            default:
                // The cast runs before isAdded, so a wrong fragment type fails even when the
                // fragment is detached.
                Fragment diffuserFragment = (DiffuserDetectionFragment) this.target;
                if (diffuserFragment.isAdded()) {
                    diffuserFragment.requireActivity().runOnUiThread(new SwitchedRunnable(24, diffuserFragment));
                }
                return;
        }
    }
}
