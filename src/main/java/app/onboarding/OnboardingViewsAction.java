/*
 * Runs deferred actions on the main fragment's onboarding overlay, chosen by kind. Kind 0
 * collapses the top panel, and any other kind calls LightSourceTransitions.activateLightSources.
 * ShowOnboardingStep passes kind 1 along with an image fade in step 3.
 */
package app.onboarding;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import app.lightsource.ui.LightSourceTransitions;

import app.main.helpers.AppUtilsKt;

import io.lightray.photone.databinding.FragmentMainBinding;

import io.lightray.photone.main.view.MainFragment;

import kotlin.Unit;

public final class OnboardingViewsAction implements Function0 {

    public final int kind;
    public final MainFragment fragment;

    public OnboardingViewsAction(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                OnboardingUtils.checkNotNullParameter("$this_hideOnboarding", mainFragment);
                // get_binding may return null, and this branch checks for that, so when no binding
                // exists the action does nothing instead of failing.
                FragmentMainBinding bindingOrNull = mainFragment.get_binding();
                LinearLayout topView;
                if (bindingOrNull != null && (topView = bindingOrNull.onboardingViewTop) != null) {
                    AppUtilsKt.animateHeight(topView, -5, 350L);
                }
                return unit;
            default:
                OnboardingUtils.checkNotNullParameter("$this_showOnboardingViewsForStep", mainFragment);
                LightSourceTransitions.activateLightSources(mainFragment);
                return unit;
        }
    }
}
