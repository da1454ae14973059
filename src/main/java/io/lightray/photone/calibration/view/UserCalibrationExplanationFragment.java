/*
 * Sets up a calibration explanation screen whose texts, image and buttons depend on state read
 * from LightController: the active sensor type first, then whether calibration is active. Each
 * button gets an ExplanationClickListener that holds this fragment and an integer code, and each
 * branch uses its own codes. All view access goes through getBinding, which reads a delegate keyed
 * by the property reference built in the static block. navigateNext and navigateToGuide each
 * record a navigation event with AnalyticsTracker and then navigate through
 * AppUtilsKt.navigateSafely on this fragment's NavController.
 */
package io.lightray.photone.calibration.view;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import app.bindings.CalibrationExplanationBinding;

import app.camera.state.LightController;
import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import app.sensor.CameraMode;

import androidx.appcompat.content.res.AppCompatResources;

import analytics.AnalyticsTracker;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import io.lightray.photone.models.Guide;

import nav.DialogSpec;

import kotlin.reflect.KProperty;

import app.calibration.ExplanationBindingFactory;
import app.calibration.ExplanationClickListener;
import app.calibration.GuideNavigation;

public final class UserCalibrationExplanationFragment extends Fragment {

   /**
    * Holds the binding. getBinding reads it with bindingProperties[0] as the property key.
    */
   public final ViewBindingDelegate bindingDelegate;
   public static final KProperty[] bindingProperties;
   public UserCalibrationExplanationFragment() {
      // Passes the content layout to Fragment's layout constructor, so Fragment inflates the view
      // itself and no onCreateView override is needed.
      super(2131558466);
      this.bindingDelegate = OnboardingUtils.createSafeFlow(this, ExplanationBindingFactory.INSTANCE);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      OnboardingUtils.checkNotNullParameter("view", view);
      View safeArea = this.getBinding().safeArea;
      OnboardingUtils.checkNotNullMustNot("safeArea", safeArea);
      DeviceInfo.applyWindowInsets(this, safeArea);
      // Read once. Only the CAM and default branches use it, as a format argument for the title.
      String sessionId = AnalyticsTracker.getSessionId();
      CameraMode activeMode = LightController.getActiveSensorType();
      CameraMode camMode = CameraMode.CAM;
      // The three setups exclude each other: CAM sensor active, else calibration active, else the
      // default. Listener codes are 1 and 2 in the first, 5, 6 and 7 in the second, and 3 and 4 in
      // the third.
      if(activeMode == camMode) {
         this.getBinding().primaryButton.setOnClickListener(new ExplanationClickListener(this, 1));
         this.getBinding().secondaryButton.setOnClickListener(new ExplanationClickListener(this, 2));
         // GONE, so the tertiary button takes no space.
         this.getBinding().tertiaryButton.setVisibility(View.GONE);
         this.getBinding().titleText.setText(this.getString(2131951754, sessionId));
         this.getBinding().bodyText.setText(this.getString(2131951755));
         CalibrationExplanationBinding binding = this.getBinding();
         Drawable image = AppCompatResources.getDrawable(this.requireContext(), 2131230860);
         binding.imageView.setImageDrawable(image);
      } else if(LightController.isCalibrationActive()) {
         CalibrationExplanationBinding binding = this.getBinding();
         // Formats the label of CameraMode.CAM, not of the active mode, into the primary button
         // text. This branch runs only when the active mode isn't CAM.
         String text = this.getString(2131951682, camMode.getLabel());
         binding.primaryButton.setText(text);
         this.getBinding().primaryButton.setOnClickListener(new ExplanationClickListener(this, 5));
         binding = this.getBinding();
         text = this.getString(2131951668);
         binding.secondaryButton.setText(text);
         this.getBinding().secondaryButton.setOnClickListener(new ExplanationClickListener(this, 6));
         this.getBinding().tertiaryButton.setOnClickListener(new ExplanationClickListener(this, 7));
         // Only this branch sets subtitleText. The other two leave it as the layout defines it.
         this.getBinding().subtitleText.setText(this.getString(2131951671));
         this.getBinding().titleText.setText(this.getString(2131951669));
         this.getBinding().bodyText.setText(this.getString(2131951670));
         binding = this.getBinding();
         Drawable image = AppCompatResources.getDrawable(this.requireContext(), 2131230860);
         binding.imageView.setImageDrawable(image);
      } else {
         this.getBinding().primaryButton.setOnClickListener(new ExplanationClickListener(this, 3));
         // Here the secondary button is hidden, while the tertiary button stays in place and is
         // wired with code 4.
         this.getBinding().secondaryButton.setVisibility(View.GONE);
         this.getBinding().tertiaryButton.setOnClickListener(new ExplanationClickListener(this, 4));
         this.getBinding().titleText.setText(this.getString(2131951666, sessionId));
         this.getBinding().bodyText.setText(this.getString(2131951667));
         CalibrationExplanationBinding binding = this.getBinding();
         Drawable image = AppCompatResources.getDrawable(this.requireContext(), 2131230862);
         binding.imageView.setImageDrawable(image);
      }

      // Set after the branch, so the close button gets code 0 in all three cases.
      this.getBinding().closeButton.setOnClickListener(new ExplanationClickListener(this, 0));
   }

   public final void navigateNext() {
      AnalyticsTracker.trackNavigation();
      DialogSpec direction = new DialogSpec(2131361869);
      // Builds the direction from a fixed destination id and navigates through navigateSafely
      // rather than calling the NavController directly.
      AppUtilsKt.navigateSafely(NavHostFragment.findNavController(this), direction);
   }

   /**
    * Fetches the binding from the delegate, keyed by the reference from the static block, and
    * checks it with OnboardingUtils.checkNotNull before returning it. Every view access in this
    * class goes through here.
    */
   public final CalibrationExplanationBinding getBinding() {
      KProperty property = bindingProperties[0];
      CalibrationExplanationBinding binding = (CalibrationExplanationBinding)this.bindingDelegate.getValue(this, property);
      OnboardingUtils.checkNotNull(binding);
      return binding;
   }

   public final void navigateToGuide(Guide guide) {
      AnalyticsTracker.trackNavigation();
      // The null check on guide comes after the analytics call, so the navigation event is
      // recorded before the argument is checked.
      OnboardingUtils.checkNotNullParameter("initialGuide", guide);
      GuideNavigation direction = new GuideNavigation(guide);
      AppUtilsKt.navigateSafely(NavHostFragment.findNavController(this), direction);
   }

   static {
      // A reference to a _binding property of this class. In this class it serves only as the key
      // passed to bindingDelegate.getValue.
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(UserCalibrationExplanationFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentUserCalibrationExplanationBinding;", 0);
      bindingProperties = new KProperty[]{bindingReference};
   }
}
