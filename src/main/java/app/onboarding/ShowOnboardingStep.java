/*
 * Lays out one onboarding step on the main fragment's overlay. The top and bottom panels are
 * resized to frame a target view or to fill the screen, and the step's texts and images fade in.
 * Shared setup runs on every call, then the step's ordinal picks a branch. Steps 2, 3 and 5 hand
 * follow-up work to MainFragmentStepRunnable, OnboardingViewsAction and OnboardingLayoutRunnable.
 * Step 8 starts a repeating StepTimerTask unless AppPreferences.skipFinalStep ends onboarding at
 * once. Nothing changes unless the fragment is added, and the layout work also needs an activity
 * and a context.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import app.settings.AppPreferences;
import app.settings.ValidationException;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import device.DeviceInfo;

import androidx.fragment.app.FragmentActivity;
import kotlin.NoWhenBranchMatchedException;

import io.lightray.photone.databinding.FragmentMainBinding;

import app.onboarding.state.OnboardingReason;

import app.analytics.Analytics;

import app.onboarding.state.OnboardingState;

import common.IntentLauncher;

import kotlin.Unit;

import app.main.helpers.AppUtilsKt;

import io.lightray.photone.main.view.MainFragment;

public final class ShowOnboardingStep implements Function0 {

    /**
     * Fragment whose binding holds the panels. Every branch reads its views through getBinding.
     */
    public final MainFragment fragment;
    /**
     * The step's ordinal, not its name, selects the layout.
     */
    public final OnboardingReason step;

    public ShowOnboardingStep(MainFragment mainFragment,
            OnboardingReason onboardingReason) {
        this.fragment = mainFragment;
        this.step = onboardingReason;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainFragment mainFragment = this.fragment;
        // Both captured values are checked before use. step must not be null because its ordinal
        // drives the switch.
        OnboardingUtils.checkNotNullParameter("$this_showOnboarding", mainFragment);
        OnboardingReason onboardingReason = this.step;
        OnboardingUtils.checkNotNullParameter("$step", onboardingReason);
        // An unattached fragment gets no changes, and the call still returns Unit.
        if (mainFragment.isAdded()) {
            FragmentMainBinding bindingOrNull = mainFragment.get_binding();
            View topView;
            // get_binding may be null, so the header padding is skipped when there is no binding.
            // The rest of the method reads views through getBinding instead.
            if (bindingOrNull != null && (topView = bindingOrNull.onboardingViewTop) != null) {
                // Padding the top panel by the header height keeps its content below the header.
                // Steps 1 and 7 clear this padding again because their panel fills the whole root
                // height.
                topView.setPadding(0, mainFragment.getBinding().headerView.getHeight(), 0, 0);
            }
            AppUtilsKt.hideTooltips(mainFragment);
            onboardingReason.name();
            FragmentActivity appActivity = mainFragment.getActivity();
            // Without an activity or a context, the method stops after the padding and tooltip
            // steps.
            if (appActivity != null) {
                Context context = mainFragment.getContext();
                if (context != null) {
                    // 16 dp is converted to pixels and truncated: density 2.75 gives 44 and 2.625
                    // gives 42. This is the gap kept between each panel and the framed view.
                    int i = (int) (16 * DeviceInfo.getDisplayMetrics(appActivity).density);
                    // The root height sets the full-screen panel height and is the total from
                    // which the bottom panel height is derived. View.getHeight is 0 before the
                    // first layout pass.
                    int height = mainFragment.getBinding().rootView.getHeight();
                    FragmentMainBinding binding = mainFragment.getBinding();
                    // The bottom panel color is reset on every call because step 8 switches it to
                    // another color resource.
                    int colorFromAttribute = ContextCompat.getColor(context, 2131099718);
                    binding.onboardingViewBottom.setBackgroundColor(colorFromAttribute);
                    // Both panels and the main controls are made clickable here, and step 8 sets
                    // the bottom panel and the main controls back to false.
                    mainFragment.getBinding().onboardingViewBottom.setClickable(true);
                    mainFragment.getBinding().onboardingViewTop.setClickable(true);
                    OnboardingUtils.setMainControlsClickable(mainFragment, true);
                    // The skip button only fades in while OnboardingState.skipEnabled is set, and
                    // this method never hides it.
                    if (OnboardingState.skipEnabled) {
                        TextView textView = mainFragment.getBinding().onboardingSkipButton;
                        OnboardingUtils.checkNotNullMustNot("onboardingSkipButton", textView);
                        AppUtilsKt.animateAlpha(textView, 1.0f, 350L, 0L, null, 12);
                    }
                    // Ordinal 0 is rejected with ValidationException, so callers must pass a real
                    // step. Ordinals 1 to 8 each have a layout, and any higher ordinal throws
                    // NoWhenBranchMatchedException.
                    switch(onboardingReason.ordinal()) {
                        case 0:
                            throw new ValidationException("Show Onboarding must be called with a valid onboarding step!");
                        case 1:
                            // Full-screen text step: the padding is cleared before the panel grows
                            // to the root height, so no header gap remains.
                            mainFragment.getBinding().onboardingViewTop.setPadding(0, 0, 0, 0);
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.CENTER);
                            LinearLayout linearLayout1 = mainFragment.getBinding().onboardingViewTop;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout1);
                            AppUtilsKt.animateHeight(linearLayout1, height, 350L);
                            FragmentMainBinding binding2 = mainFragment.getBinding();
                            String string = mainFragment.getString(2131951837);
                            binding2.onboardingActionButton.setText(string);
                            TextView textView2 = mainFragment.getBinding().onboardingActionButton;
                            OnboardingUtils.checkNotNullMustNot("onboardingActionButton", textView2);
                            // The button and label pass 350 where the other steps pass 0 as the
                            // fourth argument to animateAlpha, along with a different trailing
                            // value.
                            AppUtilsKt.animateAlpha(textView2, 1.0f, 350L, 350L, null, 8);
                            FragmentMainBinding binding3 = mainFragment.getBinding();
                            String string2 = mainFragment.getString(2131952046);
                            binding3.onboardingViewTopLabel.setText(string2);
                            TextView textView3 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView3);
                            AppUtilsKt.animateAlpha(textView3, 1.0f, 350L, 350L, null, 8);
                            break;
                        case 2:
                            LinearLayout linearLayout2 = mainFragment.getBinding().onboardingViewTop;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout2);
                            // Another full-height panel, but with top gravity and the header
                            // padding kept, so the label and upper image start below the header.
                            AppUtilsKt.animateHeight(linearLayout2, height, 350L);
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                            FragmentMainBinding binding4 = mainFragment.getBinding();
                            String string3 = mainFragment.getString(2131952039);
                            binding4.onboardingViewTopLabel.setText(string3);
                            TextView textView4 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView4);
                            AppUtilsKt.animateAlpha(textView4, 1.0f, 350L, 0L, null, 12);
                            ImageView imageView = mainFragment.getBinding().onboardingViewTopUpperImage;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopUpperImage", imageView);
                            AppUtilsKt.animateAlpha(imageView, 1.0f, 350L, 0L, null, 12);
                            // MainFragmentStepRunnable with kind 4 goes through
                            // IntentLauncher.runDelayed with 700, alongside this step's own fades.
                            MainFragmentStepRunnable runnable = new MainFragmentStepRunnable(mainFragment, 4);
                            IntentLauncher.runDelayed(runnable, 700L);
                            break;
                        case 3:
                            Analytics analytics = Analytics.INSTANCE;
                            // Logged in this branch only, so the event counts showings of step 3
                            // and not of the other steps.
                            analytics.logEvent("Onboarding displayed");
                            int[] iArr = new int[2];
                            // Frames focusView: the top panel ends 16 dp above its top edge and
                            // the bottom panel starts 16 dp below its bottom edge. With y 600, i
                            // 44, measured height 300 and root height 2000, the top is 556 and the
                            // bottom is 2000 - (600 + 300 + 44) = 1056.
                            mainFragment.getBinding().focusView.getLocationOnScreen(iArr);
                            LinearLayout linearLayout4 = mainFragment.getBinding().onboardingViewTop;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout4);
                            AppUtilsKt.animateHeight(linearLayout4, iArr[1] - i, 350L);
                            LinearLayout linearLayout5 = mainFragment.getBinding().onboardingViewBottom;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewBottom", linearLayout5);
                            AppUtilsKt.animateHeight(linearLayout5, (height - ((iArr[1] + mainFragment.getBinding().focusView.getMeasuredHeight()) + i)) + 0, 350L);
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.CENTER);
                            FragmentMainBinding binding5 = mainFragment.getBinding();
                            String string4 = mainFragment.getString(2131952043);
                            binding5.onboardingViewTopLabel.setText(string4);
                            TextView textView5 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView5);
                            AppUtilsKt.animateAlpha(textView5, 1.0f, 350L, 0L, null, 12);
                            FragmentMainBinding binding6 = mainFragment.getBinding();
                            String string5 = mainFragment.getString(2131952042);
                            binding6.onboardingViewBottomLabel.setText(string5);
                            TextView textView6 = mainFragment.getBinding().onboardingViewBottomLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewBottomLabel", textView6);
                            AppUtilsKt.animateAlpha(textView6, 1.0f, 350L, 0L, null, 12);
                            ImageView imageView2 = mainFragment.getBinding().onboardingViewBottomImage;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewBottomImage", imageView2);
                            // Kind 1 of OnboardingViewsAction calls activateLightSources. It is
                            // handed to animateAlpha with the image rather than run here.
                            OnboardingViewsAction onboardingViewsAction = new OnboardingViewsAction(mainFragment, 1);
                            AppUtilsKt.animateAlpha(imageView2, 1.0f, 350L, 0L, onboardingViewsAction, 4);
                            break;
                        case 4:
                            // The anchor location is measured once and then reused
                            int[] iArr2 = mainFragment.screenLocation;
                            // An x of 0 is taken to mean not yet measured, so an anchor whose real
                            // x is 0 is measured again on each call. The array is the fragment's
                            // own field, and getLocationOnScreen writes into it.
                            if (iArr2[0] == 0) {
                                mainFragment.getBinding().anchorView.getLocationOnScreen(iArr2);
                            }
                            LinearLayout linearLayout6 = mainFragment.getBinding().onboardingViewTop;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout6);
                            // Only the top panel is sized here, down to 16 dp above the anchor.
                            // This branch leaves the bottom panel's height unchanged.
                            AppUtilsKt.animateHeight(linearLayout6, iArr2[1] - i, 350L);
                            // Bottom gravity puts the label and lower image at the panel's lower
                            // edge, just above the anchor.
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            FragmentMainBinding binding7 = mainFragment.getBinding();
                            String string6 = mainFragment.getString(2131952040);
                            binding7.onboardingViewTopLabel.setText(string6);
                            TextView textView7 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView7);
                            AppUtilsKt.animateAlpha(textView7, 1.0f, 350L, 0L, null, 12);
                            FragmentMainBinding binding8 = mainFragment.getBinding();
                            Drawable drawable = AppCompatResources.getDrawable(context, 2131230915);
                            binding8.onboardingViewTopLowerImage.setImageDrawable(drawable);
                            ImageView imageView3 = mainFragment.getBinding().onboardingViewTopLowerImage;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLowerImage", imageView3);
                            AppUtilsKt.animateAlpha(imageView3, 1.0f, 350L, 0L, null, 12);
                            break;
                        case 5:
                            // Sizing waits for OnboardingLayoutRunnable, which repeats step 3's
                            // framing around altFocusView with 300 in place of 350. The label and
                            // image below are set at once.
                            OnboardingLayoutRunnable runnable2 = new OnboardingLayoutRunnable(mainFragment, i, height);
                            IntentLauncher.runDelayed(runnable2, 0L);
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            FragmentMainBinding binding9 = mainFragment.getBinding();
                            String string7 = mainFragment.getString(2131952044);
                            binding9.onboardingViewTopLabel.setText(string7);
                            TextView textView8 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView8);
                            AppUtilsKt.animateAlpha(textView8, 1.0f, 350L, 0L, null, 12);
                            FragmentMainBinding binding10 = mainFragment.getBinding();
                            Drawable drawable2 = AppCompatResources.getDrawable(context, 2131230984);
                            binding10.onboardingViewTopLowerImage.setImageDrawable(drawable2);
                            ImageView imageView4 = mainFragment.getBinding().onboardingViewTopLowerImage;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLowerImage", imageView4);
                            AppUtilsKt.animateAlpha(imageView4, 1.0f, 350L, 0L, null, 12);
                            break;
                        case 6:
                            int[] iArr3 = new int[2];
                            // Unlike step 5, this step reads altFocusView at once and resizes only
                            // the top panel.
                            mainFragment.getBinding().altFocusView.getLocationOnScreen(iArr3);
                            LinearLayout linearLayout7 = mainFragment.getBinding().onboardingViewTop;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout7);
                            AppUtilsKt.animateHeight(linearLayout7, iArr3[1] - i, 350L);
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            FragmentMainBinding binding11 = mainFragment.getBinding();
                            String string8 = mainFragment.getString(2131952045);
                            binding11.onboardingViewTopLabel.setText(string8);
                            TextView textView9 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView9);
                            AppUtilsKt.animateAlpha(textView9, 1.0f, 350L, 0L, null, 12);
                            FragmentMainBinding binding12 = mainFragment.getBinding();
                            // Same drawable resource as step 4.
                            Drawable drawable3 = AppCompatResources.getDrawable(context, 2131230915);
                            binding12.onboardingViewTopLowerImage.setImageDrawable(drawable3);
                            ImageView imageView5 = mainFragment.getBinding().onboardingViewTopLowerImage;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLowerImage", imageView5);
                            AppUtilsKt.animateAlpha(imageView5, 1.0f, 350L, 0L, null, 12);
                            break;
                        case 7:
                            // As in step 1, the panel fills the root height without header
                            // padding, here with a heading and an action button as well as the
                            // label.
                            mainFragment.getBinding().onboardingViewTop.setPadding(0, 0, 0, 0);
                            mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.CENTER);
                            LinearLayout linearLayout8 = mainFragment.getBinding().onboardingViewTop;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout8);
                            AppUtilsKt.animateHeight(linearLayout8, height, 350L);
                            FragmentMainBinding binding13 = mainFragment.getBinding();
                            String string9 = mainFragment.getString(2131952035);
                            binding13.onboardingViewTopLabel.setText(string9);
                            TextView textView10 = mainFragment.getBinding().onboardingViewTopLabel;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView10);
                            AppUtilsKt.animateAlpha(textView10, 1.0f, 350L, 0L, null, 12);
                            FragmentMainBinding binding14 = mainFragment.getBinding();
                            String string10 = mainFragment.getString(2131952033);
                            binding14.onboardingViewTopHeading.setText(string10);
                            TextView textView11 = mainFragment.getBinding().onboardingViewTopHeading;
                            OnboardingUtils.checkNotNullMustNot("onboardingViewTopHeading", textView11);
                            AppUtilsKt.animateAlpha(textView11, 1.0f, 350L, 0L, null, 12);
                            FragmentMainBinding binding15 = mainFragment.getBinding();
                            String string11 = mainFragment.getString(2131952034);
                            binding15.onboardingActionButton.setText(string11);
                            TextView textView12 = mainFragment.getBinding().onboardingActionButton;
                            OnboardingUtils.checkNotNullMustNot("onboardingActionButton", textView12);
                            AppUtilsKt.animateAlpha(textView12, 1.0f, 350L, 0L, null, 12);
                            break;
                        case 8:
                            // With skipFinalStep set, the last step is replaced by
                            // finishOnboarding and nothing else in this branch runs.
                            if (AppPreferences.skipFinalStep) {
                                OnboardingUtils.finishOnboarding(mainFragment);
                            } else {
                                // The bottom panel and main controls stop being clickable for this
                                // step, which reverses the shared setup above.
                                mainFragment.getBinding().onboardingViewBottom.setClickable(false);
                                OnboardingUtils.setMainControlsClickable(mainFragment, false);
                                int[] iArr4 = new int[2];
                                mainFragment.getBinding().focusView.getLocationOnScreen(iArr4);
                                LinearLayout linearLayout10 = mainFragment.getBinding().onboardingViewTop;
                                OnboardingUtils.checkNotNullMustNot("onboardingViewTop", linearLayout10);
                                AppUtilsKt.animateHeight(linearLayout10, iArr4[1] - i, 350L);
                                FragmentMainBinding binding16 = mainFragment.getBinding();
                                // This color comes from the application context, not the fragment
                                // context used for the shared background.
                                Context applicationContext = appActivity.getApplicationContext();
                                int colorFromAttribute2 = ContextCompat.getColor(applicationContext, 2131100426);
                                binding16.onboardingViewBottom.setBackgroundColor(colorFromAttribute2);
                                LinearLayout linearLayout11 = mainFragment.getBinding().onboardingViewBottom;
                                OnboardingUtils.checkNotNullMustNot("onboardingViewBottom", linearLayout11);
                                // Same framing around focusView as step 3, computed from a fresh
                                // location.
                                AppUtilsKt.animateHeight(linearLayout11, (height - ((iArr4[1] + mainFragment.getBinding().focusView.getMeasuredHeight()) + i)) + 0, 350L);
                                mainFragment.getBinding().onboardingViewTop.setGravity(Gravity.CENTER);
                                // Both panels center their content: the heading and label sit
                                // above the framed view and the bottom label below it.
                                mainFragment.getBinding().onboardingViewBottom.setGravity(Gravity.CENTER);
                                FragmentMainBinding binding17 = mainFragment.getBinding();
                                String string12 = mainFragment.getString(2131952037);
                                binding17.onboardingViewTopHeading.setText(string12);
                                TextView textView13 = mainFragment.getBinding().onboardingViewTopHeading;
                                OnboardingUtils.checkNotNullMustNot("onboardingViewTopHeading", textView13);
                                AppUtilsKt.animateAlpha(textView13, 1.0f, 350L, 0L, null, 12);
                                FragmentMainBinding binding18 = mainFragment.getBinding();
                                String string13 = mainFragment.getString(2131952038);
                                binding18.onboardingViewTopLabel.setText(string13);
                                TextView textView14 = mainFragment.getBinding().onboardingViewTopLabel;
                                OnboardingUtils.checkNotNullMustNot("onboardingViewTopLabel", textView14);
                                AppUtilsKt.animateAlpha(textView14, 1.0f, 350L, 0L, null, 12);
                                FragmentMainBinding binding19 = mainFragment.getBinding();
                                String string14 = mainFragment.getString(2131952036);
                                binding19.onboardingViewBottomLabel.setText(string14);
                                TextView textView15 = mainFragment.getBinding().onboardingViewBottomLabel;
                                OnboardingUtils.checkNotNullMustNot("onboardingViewBottomLabel", textView15);
                                AppUtilsKt.animateAlpha(textView15, 1.0f, 350L, 0L, null, 12);
                                // The tip ends once the user holds the reading (StepTimerTask 1 looks twice a second).
                                if (mainFragment.refreshTimer != null) {
                                    // Cancelling the previous timer first keeps a single proTip
                                    // timer alive. java.util.Timer runs its tasks on its own
                                    // background thread.
                                    mainFragment.refreshTimer.cancel();
                                }
                                mainFragment.refreshTimer = new java.util.Timer("proTip");
                                mainFragment.refreshTimer.schedule(new StepTimerTask(1, mainFragment), 500L, 500L);
                                break;
                            }
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
        // Every path that does not throw, including the early exits, returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
