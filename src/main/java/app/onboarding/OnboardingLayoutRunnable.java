/*
 * Sizes the onboarding top and bottom panels around altFocusView from a deferred task.
 * ShowOnboardingStep builds it with a 16 dp margin in pixels as offset and the root view height as
 * height. It hands the task to IntentLauncher.runDelayed with zero delay instead of running it in
 * place.
 */
package app.onboarding;

import android.widget.LinearLayout;

import app.main.helpers.AppUtilsKt;

import io.lightray.photone.main.view.MainFragment;

public final class OnboardingLayoutRunnable implements Runnable {

    public final MainFragment fragment;
    public final int offset;
    public final int height;

    public OnboardingLayoutRunnable(MainFragment mainFragment, int i, int i2) {
        this.fragment = mainFragment;
        this.offset = i;
        this.height = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainFragment mainFragment = this.fragment;
        OnboardingUtils.checkNotNullParameter("$this_showOnboardingViewsForStep", mainFragment);
        int i = this.offset;
        int i2 = this.height;
        int[] iArr = new int[2];
        mainFragment.getBinding().altFocusView.getLocationOnScreen(iArr);
        LinearLayout linearLayout = mainFragment.getBinding().onboardingViewTop;
        OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout);
        // Example: altFocusView at y 800, offset 44, measured height 200 and height 2000 give a
        // top of 756. The bottom is 2000 - (800 + 200 + 44) = 956.
        AppUtilsKt.animateHeight(linearLayout, iArr[1] - i, 300L);
        LinearLayout linearLayout2 = mainFragment.getBinding().onboardingViewBottom;
        OnboardingUtils.checkNotNullMustNot("onboardingViewBottom", linearLayout2);
        AppUtilsKt.animateHeight(linearLayout2, (i2 - ((iArr[1] + mainFragment.getBinding().altFocusView.getMeasuredHeight()) + i)) + 0, 300L);
    }
}
