/*
 * Runs one of seven onboarding and tooltip actions against a MainFragment, picked by the integer
 * given at construction, so one class can be posted to the UI thread or a delayed runner for any
 * action. Several branches read or write shared static state: the flow outcome, the stored
 * activate tooltip, the hold-mode flag and app preferences. Branches that touch views first fetch
 * the fragment's binding and return quietly when it is gone. Step 5 can post another instance of
 * this class with step 6, which falls to the default branch.
 */
package app.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import app.analytics.Analytics;
import common.IntentLauncher;
import androidx.appcompat.content.res.AppCompatResources;
import io.lightray.photone.databinding.FragmentMainBinding;
import device.DeviceInfo;
import app.lightsource.ui.LightSourceTransitions;
import app.main.helpers.AppUtilsKt;
import app.onboarding.state.FlowOutcome;
import app.onboarding.state.OnboardingFlowState;
import app.onboarding.state.OnboardingState;
import app.preferences.PreferenceKey;
import app.preferences.PreferenceKeys;
import app.settings.AppPreferences;
import app.settings.BalloonFactory;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.ArrowOrientation;
import app.camera.CameraPermissions;
import androidx.lifecycle.LifecycleOwner;

import io.lightray.photone.main.view.MainFragment;

// step selects the UI action to run on the main fragment.
public final class MainFragmentStepRunnable implements Runnable {
    public final int step;
    public final MainFragment fragment;

    public MainFragmentStepRunnable(MainFragment mainFragment, int step) {
        this.step = step;
        this.fragment = mainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                MainFragment mainFragment = this.fragment;
                OnboardingUtils.checkNotNullParameter("$this_animateMenuButtonOpen", mainFragment);
                FragmentMainBinding binding = mainFragment.get_binding();
                ImageView imageView = binding != null ? binding.menuButton : null;
                // A null binding means the fragment's view is gone, so the drawable swap is
                // skipped instead of failing.
                if (imageView == null) {
                    return;
                }
                imageView.setImageDrawable(AppCompatResources.getDrawable(mainFragment.requireContext(), 2131230927));
                return;
            case 1:
                MainFragment mainFragment2 = this.fragment;
                OnboardingUtils.checkNotNullParameter("$this_animateLightSourceSelectionClose", mainFragment2);
                FragmentMainBinding binding2 = mainFragment2.get_binding();
                View view = binding2 != null ? binding2.lightSourceSelectionView : null;
                if (view != null) {
                    // GONE, so the hidden view takes no layout space.
                    view.setVisibility(View.GONE);
                    // binding2 is non-null here, because view was read from it.
                    binding2.lightSourceSelectionCircle.setVisibility(View.GONE);
                }
                // Set even when the views are gone, so the flow reads as closed whether or not
                // anything was hidden.
                OnboardingFlowState.state = FlowOutcome.CLOSED;
                return;
            case 2:
                MainFragment mainFragment3 = this.fragment;
                int stepNone = StepTimerTask.STEP_NONE;
                OnboardingUtils.checkNotNullParameter("$this_startTapToActivateTimer", mainFragment3);
                FragmentMainBinding binding3 = mainFragment3.get_binding();
                // Returns when the view is gone or the fragment is detached, since requireContext
                // and getViewLifecycleOwner would throw in those cases.
                if ((binding3 != null ? binding3.lightSourceSelectionCircle : null) == null || !mainFragment3.isAdded()) {
                    return;
                }
                // An existing balloon in LightSourceTransitions.activateTooltip is reused. A new one
                // is built only when none is stored.
                Balloon tooltip = LightSourceTransitions.activateTooltip;
                if (tooltip == null) {
                    Context context = mainFragment3.requireContext();
                    LifecycleOwner uiTheme = mainFragment3.getViewLifecycleOwner();
                    String text = mainFragment3.getString(2131951914);
                    OnboardingUtils.checkNotNullMustNot("getString(...)", text);
                    tooltip = BalloonFactory.createTextBalloon(context, uiTheme, text, ArrowOrientation.BOTTOM);
                }
                // Writing the balloon back keeps a freshly built one, so later runs reuse it
                // instead of creating another.
                LightSourceTransitions.activateTooltip = tooltip;
                // getBinding is used here because the guard above has already shown that the
                // binding exists.
                ImageView imageView2 = mainFragment3.getBinding().lightSourceSelectionCircle;
                OnboardingUtils.checkNotNullMustNot("lightSourceSelectionCircle", imageView2);
                Balloon shownActivateTooltip = LightSourceTransitions.activateTooltip;
                OnboardingUtils.checkNotNull(shownActivateTooltip);
                DeviceInfo.showTooltip(imageView2, shownActivateTooltip);
                return;
            case 3:
                MainFragment mainFragment4 = this.fragment;
                OnboardingUtils.checkNotNullParameter("$this_hideOnboarding", mainFragment4);
                boolean enabled = AppPreferences.enabled;
                PreferenceKey preferenceKey = PreferenceKeys.onboardingDoneKey;
                OnboardingUtils.checkNotNullParameter("key", preferenceKey);
                SharedPreferences sharedPreferences = app.storage.AppPreferences.appPreferences;
                if (sharedPreferences == null) {
                    OnboardingUtils.throwUninitializedProperty("appPreferences");
                    // If throwUninitializedProperty returns, throw null still ends the branch with
                    // a NullPointerException, so nothing below runs without preferences.
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(preferenceKey.name, true);
                // apply updates the in-memory preferences at once, writes to disk in the
                // background and reports no failure.
                editor.apply();
                MainFragment.markAlsUsed();
                Analytics.INSTANCE.logEvent("Onboarding completed", AppPreferences.getFlagC());
                return;
            case 4:
                MainFragment mainFragment5 = this.fragment;
                OnboardingUtils.checkNotNullParameter("$this_showOnboardingViewsForStep", mainFragment5);
                boolean cameraGranted = CameraPermissions.granted;
                ActivityResultLauncher activityResultLauncher = mainFragment5.permissionLauncher;
                // The launcher must be set before this step runs; otherwise the branch throws
                // instead of requesting the permission.
                if (activityResultLauncher != null) {
                    CameraPermissions.request(activityResultLauncher);
                    return;
                } else {
                    OnboardingUtils.throwUninitializedProperty("permissionLauncher");
                    throw null;
                }
            case 5:
                MainFragment mainFragment6 = this.fragment;
                int stepNone2 = StepTimerTask.STEP_NONE;
                OnboardingUtils.checkNotNullParameter("$this_handleHoldModeOnboardingOverlay", mainFragment6);
                OnboardingUtils.finishOnboarding(mainFragment6);
                if (OnboardingState.holdModeActive) {
                    // Only in hold mode does onboarding end with the info tooltip, which is
                    // scheduled as step 6 with a delay value of 350 and runs through the default
                    // branch.
                    IntentLauncher.runDelayed(new MainFragmentStepRunnable(mainFragment6, 6), 350L);
                    return;
                }
                return;
            // Catches step 6 and any value not listed above; all of them show the info tooltip.
            default:
                MainFragment mainFragment7 = this.fragment;
                AppUtilsKt.showInfoTooltip(mainFragment7);
                return;
        }
    }
}
