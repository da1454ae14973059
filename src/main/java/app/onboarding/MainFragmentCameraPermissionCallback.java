/*
 * Receives the boolean result of a camera permission request for the main fragment and reacts to
 * it before moving onboarding on. A denial shows one of two long toasts. When Android will not
 * show a rationale, it also opens the app's page in system settings. The onboarding step then runs
 * whatever the answer was. As a Kotlin FunctionAdapter, it exposes a reference to the fragment's
 * result method, and its equality and hash go through that reference.
 */
package app.onboarding;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.camera.CameraPermissions;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.onboarding.state.OnboardingReason;
import app.onboarding.state.OnboardingState;

import io.lightray.photone.main.view.MainFragment;

public final class MainFragmentCameraPermissionCallback implements ActivityResultCallback, FunctionAdapter {
    public final MainFragment fragment;

    public MainFragmentCameraPermissionCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return new FunctionReferenceImpl(1, fragment, MainFragment.class, "onRequestCamPermissionResult", "onRequestCamPermissionResult(Z)V", 0);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Unboxing means the result must be a non-null Boolean; anything else throws here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MainFragment mainFragment = this.fragment;
        // getClass dereferences the fragment, so a null fragment fails here before any UI work.
        mainFragment.getClass();
        if (!booleanValue) {
            boolean cameraGranted = CameraPermissions.granted;
            // After a denial, a false answer from Android is the case where the permission dialog
            // will not appear again. The user is therefore sent to the app's settings page instead
            // of being asked once more.
            if (mainFragment.requireActivity().shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                Toast.makeText(mainFragment.requireContext(), mainFragment.getString(2131951686), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mainFragment.requireContext(), mainFragment.getString(2131951687), Toast.LENGTH_LONG).show();
                mainFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.fromParts("package", mainFragment.requireContext().getPackageName(), null)));
            }
        }
        OnboardingReason onboardingReason = OnboardingState.currentReason;
        OnboardingReason onboardingReason2 = OnboardingReason.NOT_ONBOARDING;
        // The step is chosen using the current reason before pendingReason replaces it. Moving the
        // assignment above this block would show a step for the pending reason instead.
        if (onboardingReason == onboardingReason2) {
            OnboardingUtils.startOnboarding(mainFragment);
        } else {
            OnboardingUtils.showOnboardingStep(mainFragment, OnboardingState.currentReason);
        }
        OnboardingReason onboardingReason3 = OnboardingState.pendingReason;
        OnboardingUtils.checkNotNullParameter("<set-?>", onboardingReason3);
        OnboardingState.currentReason = onboardingReason3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ActivityResultCallback) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return OnboardingUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
