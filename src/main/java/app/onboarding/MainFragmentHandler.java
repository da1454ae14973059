/*
 * Reacts to values observed on the main measurement screen: toggles for the info panel and the
 * scan overlay, each new preview bitmap, Integer updates that drive the fold, diffuser and peaking
 * warnings and spoken readings, a Boolean that marks ALS as used and may open follow-up screens or
 * an accessory upsell, and tilt values that move the level indicator. The branches act on the held
 * MainFragment's binding and view model and share static state in LightController,
 * OnboardingState, AppPreferences and OnboardingUtils. The upsell branch builds a second handler
 * with index 7 as the dialog's callback, so invoking that callback runs the default branch and
 * opens the tour.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.imageview.ShapeableImageView;

import app.camera.state.LightController;
import kotlin.jvm.functions.Function1;
import app.main.helpers.AppUtilsKt;
import app.settings.AppPreferences;
import kotlin.Unit;
import io.lightray.photone.databinding.FragmentMainBinding;
import config.CameraSupport;
import androidx.core.content.ContextCompat;
import device.DeviceInfo;
import app.upsell.UpsellDialogConfig;
import kotlin.NoWhenBranchMatchedException;
import app.onboarding.state.OnboardingState;
import io.lightray.photone.main.view.MainFragment;
import app.preferences.PreferenceKeys;
import app.camera.model.AccessoryMode;
import app.camera.model.ColorTemperatureMode;
import model.DiffuserAction;
import nav.DialogSpec;
import overlay.CrosshairsOverlayView;
import app.preferences.PreferenceKey;
import app.sensor.CameraMode;
import app.analytics.Analytics;
import sensor.DiffuserPosition;
import app.platform.FoldState;
import app.platform.FoldStateValue;
import services.TextToSpeechHolder;
import viewmodel.FragmentState;
import app.onboarding.state.OnboardingReason;
import com.skydoves.balloon.Balloon;
import app.main.tour.TourStep;
import common.IntentLauncher;

/**
 * Runs one of several fragment callbacks, chosen by caseIndex, so one class can serve many
 * observers. Each case casts obj to its own type: Boolean for 0, 2 and 5, Unit for 1, Bitmap
 * for 3, Integer for 4 and Float for 6. Any other index runs the default branch, which expects an
 * Activity. The wrong argument type throws ClassCastException.
 */
public final class MainFragmentHandler implements Function1 {
    public final int caseIndex;
    /**
     * The fragment whose binding, view model and NavController every branch uses.
     */
    public final MainFragment fragment;

    public MainFragmentHandler(MainFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    /**
     * Every branch returns Unit.INSTANCE, so callers get no information back from this value.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        MainFragment mainFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                OnboardingUtils.checkNotNull(bool);
                boolean booleanValue = bool.booleanValue();
                // True shows the info panel and fills it from the view model's infoTitle and
                // infoText; false hides the panel and the darkening layer at once, with no
                // animation.
                if (booleanValue) {
                    View view = mainFragment.getBinding().screenDarkenViewTop;
                    OnboardingUtils.checkNotNullMustNot("screenDarkenViewTop", view);
                    // Animates the darkening layer, and then the info card, to alpha 1.0 with the
                    // same arguments.
                    AppUtilsKt.animateAlpha$default(view, 1.0f, 150L, 0L, null, 12);
                    CardView cardView = mainFragment.getBinding().measurementInfoView;
                    OnboardingUtils.checkNotNullMustNot("measurementInfoView", cardView);
                    AppUtilsKt.animateAlpha$default(cardView, 1.0f, 150L, 0L, null, 12);
                    FragmentMainBinding binding = mainFragment.getBinding();
                    FragmentState fragmentState = mainFragment.viewModel;
                    OnboardingUtils.checkNotNull(fragmentState);
                    String str = fragmentState.infoTitle;
                    binding.measurementInfoTitle.setText(str);
                    FragmentMainBinding binding2 = mainFragment.getBinding();
                    FragmentState fragmentState2 = mainFragment.viewModel;
                    OnboardingUtils.checkNotNull(fragmentState2);
                    String str2 = fragmentState2.infoText;
                    binding2.measurementInfoText.setText(str2);
                } else {
                    // Alpha is set to 0 as well as visibility to GONE, so both views are left
                    // fully transparent as well as hidden.
                    mainFragment.getBinding().measurementInfoView.setAlpha(0.0f);
                    mainFragment.getBinding().measurementInfoView.setVisibility(View.GONE);
                    mainFragment.getBinding().screenDarkenViewTop.setAlpha(0.0f);
                    mainFragment.getBinding().screenDarkenViewTop.setVisibility(View.GONE);
                }
                // The main action view accepts clicks only while the info panel is hidden.
                mainFragment.getBinding().mainActionView.setClickable(!booleanValue);
                return unit;
            case 1:
                // The Unit value only triggers this branch and is never read.
                Unit trigger = (Unit) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                // Known sensor position on this model; otherwise fall back to the stored one.
                PointF pointF = OnboardingUtils.areEqual(DeviceInfo.marketingName(DeviceInfo.normalizeModel(Build.MODEL)), "Galaxy S10+") ? new PointF(875.4f, 67.9f) : null;
                PointF storedPoint = AppPreferences.getStoredPoint();
                // Nothing is drawn when there is neither a built-in point nor a stored point.
                if (pointF != null || storedPoint != null) {
                    // The overlay needs the camera sensor, the ACCESSORY diffuser mode and the
                    // crosshairs preference set to true; if the preference is unset, getBoolean
                    // returns false and nothing is added.
                    if (LightController.getActiveSensorType() == CameraMode.CAM && LightController.diffuser == AccessoryMode.ACCESSORY) {
                        PreferenceKey preferenceKey = PreferenceKeys.crosshairsKey;
                        OnboardingUtils.checkNotNullParameter("key", preferenceKey);
                        SharedPreferences sharedPreferences = app.storage.AppPreferences.appPreferences;
                        // If throwUninitializedProperty returned instead of throwing, throw null
                        // would raise a NullPointerException, so the branch never reads from a
                        // null preference store.
                        if (sharedPreferences == null) {
                            OnboardingUtils.throwUninitializedProperty("appPreferences");
                            throw null;
                        }
                        if (sharedPreferences.getBoolean(preferenceKey.name, false)) {
                            Context context = mainFragment.requireContext();
                            // storedPoint cannot be null here, because the check above required at
                            // least one of the two points, and the built-in point takes precedence
                            // when both exist.
                            if (pointF == null) {
                                OnboardingUtils.checkNotNull(storedPoint);
                                pointF = storedPoint;
                            }
                            FrameLayout frameLayout = mainFragment.getBinding().crosshairsOverlayContainer;
                            OnboardingUtils.checkNotNullMustNot("crosshairsOverlayContainer", frameLayout);
                            CrosshairsOverlayView crosshairsOverlayView = new CrosshairsOverlayView(context, pointF, false, frameLayout, true);
                            mainFragment.getBinding().crosshairsOverlayContainer.addView(crosshairsOverlayView);
                        }
                    }
                }
                return unit;
            case 2:
                Boolean bool2 = (Boolean) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                if (bool2.booleanValue()) {
                    mainFragment.getBinding().scanOverlay.setVisibility(View.VISIBLE);
                    // An elevation of 1000 draws the status label above sibling views with lower
                    // elevation, such as the scan overlay.
                    mainFragment.getBinding().statusLabel.setElevation(1000.0f);
                    // The hint colour and text are set only when showScanHint is on and the tour
                    // is not at the PRO_TIP step; otherwise the label keeps its current look.
                    if (AppPreferences.showScanHint && OnboardingState.reason != OnboardingReason.PRO_TIP) {
                        mainFragment.getBinding().statusLabel.setBackgroundColor(ContextCompat.getColor(mainFragment.requireActivity().getApplicationContext(), 2131100426));
                        mainFragment.getBinding().statusLabel.setText(mainFragment.getString(2131951937));
                    }
                } else {
                    // Turning the scan off restores the label's other colour, empties its text and
                    // drops its elevation back to 0.
                    mainFragment.getBinding().scanOverlay.setVisibility(View.GONE);
                    mainFragment.getBinding().statusLabel.setBackgroundColor(ContextCompat.getColor(mainFragment.requireActivity().getApplicationContext(), 2131100460));
                    mainFragment.getBinding().statusLabel.setText("");
                    mainFragment.getBinding().statusLabel.setElevation(0.0f);
                }
                return unit;
            // The dim threshold depends on the lightMode ordinal. Ordinals 0 and 1 compare
            // getPpfdValue with 0.03, ordinal 2 compares getLuxValue with 2.0, and ordinal 3 never
            // dims. Any other ordinal throws NoWhenBranchMatchedException, so adding a mode needs a
            // branch here.
            case 3:
                Bitmap bitmap = (Bitmap) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                int ordinal = LightController.measurementMode.ordinal();
                // The preview fades out while the reading is too low.
                boolean dimPreview;
                if (ordinal == 0 || ordinal == 1) {
                    dimPreview = LightController.getPpfdValue() < 0.03d;
                } else if (ordinal == 2) {
                    dimPreview = LightController.getLuxValue() < 2.0d;
                } else if (ordinal == 3) {
                    dimPreview = false;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                if (dimPreview) {
                    // A fade starts only from a fully opaque or fully transparent preview, so
                    // frames that arrive mid-fade do not restart it; for example, at alpha 0.4
                    // neither check passes and only the bitmap is replaced.
                    if (mainFragment.getBinding().previewView.getAlpha() == 1.0f) {
                        ShapeableImageView shapeableImageView = mainFragment.getBinding().previewView;
                        OnboardingUtils.checkNotNullMustNot("previewView", shapeableImageView);
                        AppUtilsKt.animateAlpha$default(shapeableImageView, 0.0f, 1000L, 0L, null, 12);
                    }
                } else {
                    if (mainFragment.getBinding().previewView.getAlpha() == 0.0f) {
                        ShapeableImageView shapeableImageView2 = mainFragment.getBinding().previewView;
                        OnboardingUtils.checkNotNullMustNot("previewView", shapeableImageView2);
                        AppUtilsKt.animateAlpha$default(shapeableImageView2, 1.0f, 1000L, 0L, null, 12);
                    }
                }
                // The new frame is shown whatever the dim state is.
                mainFragment.getBinding().previewView.setImageBitmap(bitmap);
                return unit;
            // The Integer is only cast and is not otherwise read. While the fold is closed, the
            // fold tooltip is shown unless its button is already visible. Otherwise the button is
            // hidden and foldWarningTooltip dismissed, if either was showing.
            case 4:
                Integer num = (Integer) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                if (FoldState.state == FoldStateValue.FOLD_CLOSED) {
                    View view2 = mainFragment.getBinding().foldWarningButton;
                    OnboardingUtils.checkNotNullMustNot("foldWarningButton", view2);
                    if (view2.getVisibility() != View.VISIBLE) {
                        AppUtilsKt.showFoldWarningTooltip(mainFragment);
                    }
                } else {
                    View view3 = mainFragment.getBinding().foldWarningButton;
                    OnboardingUtils.checkNotNullMustNot("foldWarningButton", view3);
                    Balloon foldTooltip = mainFragment.foldWarningTooltip;
                    // The tooltip may be null if it was never created; hiding happens only when
                    // the button is visible or the tooltip is showing.
                    if (view3.getVisibility() == View.VISIBLE || (foldTooltip != null && foldTooltip.isShowing())) {
                        mainFragment.getBinding().foldWarningButton.setVisibility(View.GONE);
                        Balloon shownFoldTooltip = mainFragment.foldWarningTooltip;
                        if (shownFoldTooltip != null) {
                            shownFoldTooltip.dismiss();
                        }
                    }
                }
                // The button is read again because the branch above may have just hidden it.
                // Diffuser and peaking warnings are updated only while the fold warning button is
                // not visible, so the fold warning takes precedence over both.
                View view4 = mainFragment.getBinding().foldWarningButton;
                OnboardingUtils.checkNotNullMustNot("foldWarningButton", view4);
                if (view4.getVisibility() != View.VISIBLE) {
                    // When a diffuser action is pending, its tooltip and button are shown once.
                    // With DO_NOTHING, the tooltip is hidden if its button is visible or
                    // diffuserTooltip is showing.
                    if (LightController.diffuserAction != DiffuserAction.DO_NOTHING) {
                        View view5 = mainFragment.getBinding().diffuserButton;
                        OnboardingUtils.checkNotNullMustNot("diffuserButton", view5);
                        if (view5.getVisibility() != View.VISIBLE) {
                            AppUtilsKt.showDiffuserTooltipAndButton(mainFragment);
                        }
                    } else {
                        View view6 = mainFragment.getBinding().diffuserButton;
                        OnboardingUtils.checkNotNullMustNot("diffuserButton", view6);
                        if (view6.getVisibility() != View.VISIBLE) {
                            Balloon diffuserTooltip = mainFragment.diffuserTooltip;
                            if (diffuserTooltip != null && diffuserTooltip.isShowing()) {
                                AppUtilsKt.hideDiffuserTooltip(mainFragment);
                            }
                        } else {
                            AppUtilsKt.hideDiffuserTooltip(mainFragment);
                        }
                    }
                    // The peaking tooltip belongs only to the ALS sensor whose reading peaks. In every
                    // other state it is hidden, provided its button or peakingTooltip is showing.
                    if (LightController.getActiveSensorType() != CameraMode.ALS || !LightController.presetReached) {
                        View view7 = mainFragment.getBinding().peakingWarningButton;
                        OnboardingUtils.checkNotNullMustNot("peakingWarningButton", view7);
                        if (view7.getVisibility() == View.VISIBLE) {
                            AppUtilsKt.hidePeakingTooltip(mainFragment);
                        } else {
                            Balloon peakingTooltip = mainFragment.peakingTooltip;
                            if (peakingTooltip != null && peakingTooltip.isShowing()) {
                                AppUtilsKt.hidePeakingTooltip(mainFragment);
                            }
                        }
                    } else {
                        View view8 = mainFragment.getBinding().peakingWarningButton;
                        OnboardingUtils.checkNotNullMustNot("peakingWarningButton", view8);
                        if (view8.getVisibility() != View.VISIBLE) {
                            AppUtilsKt.showAlsPeakingTooltip(mainFragment);
                        }
                    }
                }
                // Speak the reading aloud on every fourth update.
                if (AppPreferences.speakMeasurements) {
                    // pendingPosition counts updates on the fragment between readouts: starting
                    // from 0 it becomes 1, 2 and 3, and on the fourth call it reaches 4, is reset
                    // to 0, and the reading is spoken. With the preference off, the count stays
                    // where it stopped.
                    int count = mainFragment.pendingPosition + 1;
                    mainFragment.pendingPosition = count;
                    if (count >= 4) {
                        mainFragment.pendingPosition = 0;
                        double currentLux = LightController.getCurrentValue();
                        // The same getCurrentValue value is formatted as a colour temperature in CCT
                        // mode and as lux in every other mode.
                        String text = LightController.measurementMode == ColorTemperatureMode.CCT ? IntentLauncher.formatCct(currentLux) : IntentLauncher.formatLux(currentLux);
                        OnboardingUtils.checkNotNullParameter("text", text);
                        TextToSpeech textToSpeech = TextToSpeechHolder.tts;
                        // The same guard as for the preference store: speech is never attempted
                        // through a null engine.
                        if (textToSpeech == null) {
                            OnboardingUtils.throwUninitializedProperty("tts");
                            throw null;
                        }
                        // QUEUE_FLUSH drops any utterance still queued, so the spoken reading
                        // never lags behind newer ones.
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                }
                return unit;
            case 5:
                Boolean bool3 = (Boolean) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                if (bool3.booleanValue()) {
                    // A true value marks ALS as used. It then may open one follow-up screen, and
                    // separately it may offer the accessory upsell.
                    MainFragment.markAlsUsed();
                    // Follow-up screens open only outside the tour. Core selection wins when the
                    // camera is supported, calibration is active and no preferred sensor is set;
                    // failing that, the updated-measurements screen opens if
                    // hasUpdatedMeasurements is true.
                    if (OnboardingState.reason == OnboardingReason.NOT_ONBOARDING) {
                        boolean calibrating = false;
                        if (CameraSupport.isSupported()) {
                            if (LightController.isCalibrationActive()) {
                                calibrating = true;
                            }
                        }
                        boolean noSensorType = LightController.preferredSensor == null;
                        if (calibrating && noSensorType) {
                            AppUtilsKt.hideTooltips(mainFragment);
                            CoreSelectionAction coreSelectionAction = new CoreSelectionAction(true, false);
                            AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), coreSelectionAction);
                        } else {
                            if (IntentLauncher.hasUpdatedMeasurements()) {
                                AppUtilsKt.hideTooltips(mainFragment);
                                UpdatedMeasurementsAction updatedMeasurementsAction = new UpdatedMeasurementsAction(false);
                                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), updatedMeasurementsAction);
                            }
                        }
                    }
                    OnboardingUtils.checkNotNull(mainFragment.viewModel);
                    // Suggest the diffuser accessory on every sixth launch.
                    if (LightController.getActiveSensorType() == CameraMode.CAM && LightController.diffuser == AccessoryMode.PAP_80 && AppPreferences.getLaunchCount() % 6 == 0 && !OnboardingUtils.isAnimating && !OnboardingUtils.hasShownPrompt) {
                        AppUtilsKt.hideTooltips(mainFragment);
                        String title = mainFragment.getString(2131951650);
                        OnboardingUtils.checkNotNullMustNot("getString(...)", title);
                        String description = mainFragment.getString(2131951651);
                        String confirmText = mainFragment.getString(2131951841);
                        OnboardingUtils.checkNotNullMustNot("getString(...)", confirmText);
                        MainFragmentHandler mainFragmentHandler = new MainFragmentHandler(mainFragment, 7);
                        String cancelText = mainFragment.getString(2131951649);
                        // The dialog's title, icon id, description, button texts and callback are
                        // stored in OnboardingUtils.sessionTracker before the dialog is navigated
                        // to; the callback is a handler with index 7, which falls to the default
                        // branch.
                        OnboardingUtils.sessionTracker = new UpsellDialogConfig(title, 2131230895, description, confirmText, mainFragmentHandler, cancelText);
                        DialogSpec dialogSpec = new DialogSpec(2131361885);
                        AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), dialogSpec);
                        // Setting isAnimating after the dialog is shown makes later true values
                        // skip the upsell while the flag stays set, even on a qualifying launch
                        // count.
                        OnboardingUtils.isAnimating = true;
                        Analytics.tracker.trackEvent("Diffuser Accessory Upsell displayed");
                    }
                }
                return unit;
            case 6:
                Float f = (Float) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                // Nothing moves while LightController is paused, so the indicator keeps its last
                // offset.
                if (!LightController.isPaused()) {
                    float density = DeviceInfo.getDisplayMetrics(mainFragment.requireActivity()).density;
                    // Tilt becomes a pixel offset of value × 100 × −1 × density; for example, f =
                    // 0.05 on a density-3 screen gives 0.05 × 100 × −1 × 3 = −15, moving the
                    // indicator 15 px up. X uses DiffuserPosition.tiltX in the same way.
                    mainFragment.getBinding().levelIndicator.setTranslationY(f.floatValue() * 100.0f * (-1.0f) * density);
                    mainFragment.getBinding().levelIndicator.setTranslationX(DiffuserPosition.tiltX * 100.0f * (-1.0f) * density);
                }
                return unit;
            default:
                // The Activity is only null-checked; navigation goes through the fragment's
                // NavController to the tour step.
                Activity activity = (Activity) obj;
                OnboardingUtils.checkNotNullParameter("this$0", mainFragment);
                OnboardingUtils.checkNotNullParameter("it", activity);
                TourStep tourStep = new TourStep();
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(mainFragment), tourStep);
                return unit;
        }
    }
}
