/*
 * Shows a diffuser detection screen whose title, warning text and continue message depend on
 * whether the CAM sensor is active. On screens shorter than 620 dp the diffuser button is removed.
 * Otherwise a Timer schedules a StepTimerTask after 1.5 seconds. showTooltipIfVisible anchors a
 * Balloon tooltip to the diffuser button: it builds the tooltip once, with different content for
 * CAM and for other sensors, and then reuses the stored instance. Buttons get
 * DetectionClickListener codes 0, 1, 2 and 4, and code 3 goes to the tooltip's action.
 */
package io.lightray.photone.diffuser;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import app.bindings.DiffuserDetectionBinding;
import app.databinding.DiffuserTooltipAltBinding;
import app.databinding.DiffuserTooltipBinding;

import app.diffuser.DetectionBindingFactory;
import app.diffuser.DetectionClickListener;

import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.onboarding.StepTimerTask;
import app.settings.BalloonFactory;
import app.settings.ViewBindingDelegate;

import app.analytics.Analytics;

import kotlin.Pair;

import app.camera.CameraController;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import device.DeviceInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.skydoves.balloon.Balloon;

import java.util.Timer;

import kotlin.reflect.KProperty;

import app.camera.state.LightController;

import app.sensor.CameraMode;

public final class DiffuserDetectionFragment extends Fragment {

   public final ViewBindingDelegate bindingDelegate;
   /**
    * Created on the first show and kept for reuse. Its content is fixed by the sensor type at the
    * moment it is built, so a later change of sensor still shows the first content.
    */
   public Balloon tooltip;
   public static final KProperty[] bindingProperties;
   public DiffuserDetectionFragment() {
      // Passes the content layout to Fragment's layout constructor.
      super(2131558453);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, DetectionBindingFactory.INSTANCE);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      OnboardingUtils.checkNotNullParameter("view", view);
      View safeArea = this.getBinding().safeArea;
      OnboardingUtils.checkNotNullMustNot("safeArea", safeArea);
      DeviceInfo.applyInsets(this, safeArea);
      Analytics.INSTANCE.trackScreenView("Diffuser Detection Screen displayed");
      FragmentActivity activity = this.requireActivity();
      // Height in dp: 1800 px at density 3.0 is 600 dp, below 620, so the diffuser button is
      // removed (GONE) and no tooltip is scheduled. 1920 px gives 640 dp and keeps both.
      if(DeviceInfo.getDisplayMetrics(activity).heightPixels / DeviceInfo.getDisplayMetrics(activity).density < 620) {
         this.getBinding().diffuserButton.setVisibility(View.GONE);
      } else {
         // java.util.Timer runs the task once, after 1500 ms, on the Timer's own background thread
         // rather than the main thread. Each call creates a new named thread.
         new Timer("showTooltip").schedule(new StepTimerTask(2, this), 1500L);
      }

      // The continue listener receives this holder rather than a String, and reads its element.
      Ref.ObjectRef message = new Ref.ObjectRef();
      String text = this.getString(2131951799);
      OnboardingUtils.checkNotNullMustNot("getString(...)", text);
      message.element = text;
      // In CAM mode the same warning string is appended to warningText and also added to the
      // message, which becomes the base text followed by the warning text.
      if(LightController.getActiveSensorType() == CameraMode.CAM) {
         DiffuserDetectionBinding binding = this.getBinding();
         String title = this.getString(2131951800);
         binding.titleText.setText(title);
         binding = this.getBinding();
         String warning = this.getString(2131951803);
         // append keeps whatever text warningText already holds and adds to it, rather than
         // replacing it.
         binding.warningText.append(warning);
         Object previous = message.element;
         String suffix = this.getString(2131951803);
         message.element = previous + suffix;
      } else {
         // Outside CAM only the title changes. The warning text and the message stay at their base
         // values.
         DiffuserDetectionBinding binding = this.getBinding();
         String title = this.getString(2131951683);
         binding.titleText.setText(title);
      }

      LinearLayout warningCard = this.getBinding().warningCard;
      OnboardingUtils.checkNotNullMustNot("warningCard", warningCard);
      AppUtilsKt.setRoundOutline(warningCard);
      // Codes: continue 4 (with the message holder), later 0, help 1, diffuser 2.
      this.getBinding().continueButton.setOnClickListener(new DetectionClickListener(this, 4, message));
      this.getBinding().laterButton.setOnClickListener(new DetectionClickListener(this, 0));
      this.getBinding().helpButton.setOnClickListener(new DetectionClickListener(this, 1));
      this.getBinding().diffuserButton.setOnClickListener(new DetectionClickListener(this, 2));
   }

   public final DiffuserDetectionBinding getBinding() {
      KProperty property = bindingProperties[0];
      DiffuserDetectionBinding binding = (DiffuserDetectionBinding)this.bindingDelegate.getValue(this, property);
      OnboardingUtils.checkNotNull(binding);
      return binding;
   }

   /**
    * Reads the delegate directly and tests for null instead of going through getBinding. With no
    * binding or no diffuser button, it does nothing.
    */
   public final void showTooltipIfVisible() {
      KProperty property = bindingProperties[0];
      DiffuserDetectionBinding currentBinding = (DiffuserDetectionBinding)this.bindingDelegate.getValue(this, property);
      if((currentBinding != null ? currentBinding.diffuserButton : null) != null) {
         View diffuserButton = this.getBinding().diffuserButton;
         OnboardingUtils.checkNotNullMustNot("diffuserButton", diffuserButton);
         // A button removed on short screens never gets a tooltip.
         if(diffuserButton.getVisibility() == View.VISIBLE) {
            // The sensor type picks the tooltip content. The CAM tooltip has a title and an action
            // button wired with code 3. The other has a title and a message line.
            if(LightController.getActiveSensorType() == CameraMode.CAM) {
               Context context = this.getContext();
               // getContext is null when the fragment isn't attached, and then no tooltip is built
               // or shown.
               if(context != null) {
                  if(this.tooltip == null) {
                     // Returns the balloon together with the binding of its content, so the texts
                     // can be set before it is shown.
                     Pair balloon = BalloonFactory.inflateTwoLineBalloon(context, this.getViewLifecycleOwner());
                     Balloon createdTooltip = (Balloon)balloon.getFirst();
                     DiffuserTooltipBinding tooltipBinding = (DiffuserTooltipBinding)balloon.getSecond();
                     this.tooltip = createdTooltip;
                     tooltipBinding.title.setText(this.getString(2131951934));
                     String actionLabel = this.getString(2131951841);
                     TextView action = tooltipBinding.actionButton;
                     action.setText(actionLabel);
                     action.setOnClickListener(new DetectionClickListener(this, 3));
                  }

                  ImageButton anchor = this.getBinding().diffuserButton;
                  OnboardingUtils.checkNotNullMustNot("diffuserButton", anchor);
                  Balloon currentTooltip = this.tooltip;
                  OnboardingUtils.checkNotNull(currentTooltip);
                  // Shows the tooltip first, then raises its content view's elevation to 16 and
                  // rounds its outline. This runs on every call, also for a reused tooltip.
                  DeviceInfo.showTooltip(anchor, currentTooltip);
                  currentTooltip = this.tooltip;
                  OnboardingUtils.checkNotNull(currentTooltip);
                  currentTooltip.getContentView().setElevation(16.0F);
                  currentTooltip = this.tooltip;
                  OnboardingUtils.checkNotNull(currentTooltip);
                  AppUtilsKt.setRoundOutline(currentTooltip.getContentView());
               }
            } else {
               // Same show, elevation and outline steps as the CAM branch. Only the balloon layout
               // and its texts differ.
               Context context = this.getContext();
               if(context != null) {
                  if(this.tooltip == null) {
                     Pair balloon = BalloonFactory.inflateOneLineBalloon(context, this.getViewLifecycleOwner());
                     Balloon createdTooltip = (Balloon)balloon.getFirst();
                     DiffuserTooltipAltBinding tooltipBinding = (DiffuserTooltipAltBinding)balloon.getSecond();
                     this.tooltip = createdTooltip;
                     tooltipBinding.title.setText(this.getString(2131951693));
                     String actionLabel = this.getString(2131951692);
                     tooltipBinding.message.setText(actionLabel);
                  }

                  ImageButton anchor = this.getBinding().diffuserButton;
                  OnboardingUtils.checkNotNullMustNot("diffuserButton", anchor);
                  Balloon currentTooltip = this.tooltip;
                  OnboardingUtils.checkNotNull(currentTooltip);
                  DeviceInfo.showTooltip(anchor, currentTooltip);
                  currentTooltip = this.tooltip;
                  OnboardingUtils.checkNotNull(currentTooltip);
                  currentTooltip.getContentView().setElevation(16.0F);
                  currentTooltip = this.tooltip;
                  OnboardingUtils.checkNotNull(currentTooltip);
                  AppUtilsKt.setRoundOutline(currentTooltip.getContentView());
               }
            }
         }
      }

   }

   static {
      // A reference to a _binding property, used only as the key for bindingDelegate.getValue.
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(DiffuserDetectionFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentDiffuserDetectionBinding;", 0);
      bindingProperties = new KProperty[]{bindingReference};
   }
}
