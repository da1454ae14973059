/*
 * Handles clicks with an action code, fixed at construction, that picks one of four behaviors.
 * Code 0 shows the WHY_FRONTCAM onboarding step, and 1 navigates to a web view guide. Code 2
 * raises the photoperiod and any other code lowers it. Each branch checks the view model and calls
 * AnalyticsTracker.ensureInitialized before acting.
 */
package app.onboarding;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.camera.state.LightController;
import app.main.helpers.AppUtilsKt;

import analytics.AnalyticsTracker;

import device.DeviceChecks;

import viewmodel.MeasurementPageViewModel;

import app.onboarding.state.OnboardingState;

import app.onboarding.state.OnboardingReason;

import io.lightray.photone.main.view.MainFragment;
import io.lightray.photone.models.Guide;

public final class PageClickListener implements View.OnClickListener {

    public final int action;
    public final MeasurementPageViewModel viewModel;

    public PageClickListener(MeasurementPageViewModel pageViewModel, int action) {
        this.action = action;
        this.viewModel = pageViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MeasurementPageViewModel pageViewModel = this.viewModel;
        switch (action) {
            case 0:
                OnboardingUtils.checkNotNullParameter("$currentPageViewModel", pageViewModel);
                AnalyticsTracker.ensureInitialized();
                MainFragment mainFragment = pageViewModel.fragment;
                // getClass() is called only to dereference the fragment, so a null fragment throws
                // NullPointerException here.
                mainFragment.getClass();
                OnboardingReason onboardingReason = OnboardingState.currentReason;
                OnboardingUtils.checkNotNullParameter("<set-?>", onboardingReason);
                // The current reason is stored as pending before the step is shown, so
                // OnboardingState.pendingReason holds it while WHY_FRONTCAM is on screen.
                OnboardingState.pendingReason = onboardingReason;
                OnboardingUtils.showOnboardingStep(mainFragment, OnboardingReason.WHY_FRONTCAM);
                return;
            case 1:
                OnboardingUtils.checkNotNullParameter("$currentPageViewModel", pageViewModel);
                AnalyticsTracker.ensureInitialized();
                Guide guide = Guide.UNAVAILABLE_ON_YOUR_DEVICE;
                OnboardingUtils.checkNotNullParameter("initialGuide", guide);
                ActionMainFragmentToWebviewFragment actionMainFragmentToWebviewFragment = new ActionMainFragmentToWebviewFragment(guide);
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(pageViewModel.fragment), actionMainFragmentToWebviewFragment);
                return;
            case 2:
                OnboardingUtils.checkNotNullParameter("$viewModel", pageViewModel);
                AnalyticsTracker.ensureInitialized();
                // Both step handlers start from the stored photoperiod, not from the value already
                // on the page.
                double photoperiod;
                // The branch is chosen on each click, so the step size follows
                // DeviceChecks.isFrontCameraAvailable at that moment.
                if (DeviceChecks.isFrontCameraAvailable()) {
                    // A quarter step: 6.0 gives 6.25 and 6.75 gives 7.0, which matches the quarter
                    // fractions the hours label in ControlUpdateAction accepts.
                    photoperiod = LightController.getPhotoperiod() + 0.25;
                } else {
                    // Without a front camera the step is a whole unit. Adding 0.51 rather than 0.5
                    // keeps whole values off a rounding tie: 3 gives 3.51, which rounds to 4,
                    // and 3.2 gives 3.71, also 4.
                    photoperiod = AppUtilsKt.roundDouble(LightController.getPhotoperiod() + 0.51, 0);
                }
                // This listener enforces no range, and the new value goes straight to setValue.
                MeasurementPageViewModel.setValue(photoperiod);
                return;
            default:
                OnboardingUtils.checkNotNullParameter("$viewModel", pageViewModel);
                AnalyticsTracker.ensureInitialized();
                double photoperiod2;
                if (DeviceChecks.isFrontCameraAvailable()) {
                    // Front camera decrement: 6.25 gives 6.0 and 7.0 gives 6.75.
                    photoperiod2 = LightController.getPhotoperiod() - 0.25;
                } else {
                    // Mirror of the increment: 3 gives 2.49, which rounds to 2.
                    photoperiod2 = AppUtilsKt.roundDouble(LightController.getPhotoperiod() - 0.51, 0);
                }
                MeasurementPageViewModel.setValue(photoperiod2);
                return;
        }
    }
}
