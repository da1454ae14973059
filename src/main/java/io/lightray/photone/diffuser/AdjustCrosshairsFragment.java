/*
 * Shows an instruction video beside a crosshairs overlay. The overlay starts at a stored point, or
 * at the centre of a target view when none is stored. Because the target's geometry is known only
 * after layout, onViewCreated either builds the overlay at once or registers a
 * LayoutChangeListener. The start point is kept in crosshairsStartPosition and the overlay in
 * overlay. onResume starts the video on each resume, and the confirm and cancel buttons get
 * CrosshairsClickListener codes 0 and 1.
 */
package io.lightray.photone.diffuser;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import app.bindings.AdjustCrosshairsBinding;

import overlay.CrosshairsOverlayView;

import app.diffuser.CrosshairsBindingFactory;
import app.diffuser.CrosshairsClickListener;
import app.diffuser.CrosshairsCompletionListener;

import app.layout.LayoutChangeListener;

import app.onboarding.OnboardingUtils;
import app.settings.AppPreferences;
import app.settings.ViewBindingDelegate;

import app.analytics.Analytics;

import analytics.AnalyticsTracker;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

public final class AdjustCrosshairsFragment extends Fragment {

   public final ViewBindingDelegate bindingDelegate;
   /**
    * Null until the overlay is built, either in onViewCreated or after layout. Reads of it check
    * for null and throw.
    */
   public CrosshairsOverlayView overlay;
   public PointF crosshairsStartPosition;
   public static final KProperty[] bindingProperties;
   public AdjustCrosshairsFragment() {
      // Passes the content layout to Fragment's layout constructor.
      super(2131558449);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, CrosshairsBindingFactory.INSTANCE);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every resume, so playback starts again whenever the fragment comes back to the
      // foreground.
      this.getBinding().video.start();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      OnboardingUtils.checkNotNullParameter("view", view);
      View safeArea = this.getBinding().safeArea;
      OnboardingUtils.checkNotNullMustNot("safeArea", safeArea);
      DeviceInfo.applyInsets(this, safeArea);
      Analytics.INSTANCE.trackScreenView("Adjust Crosshairs displayed");
      // An android.resource URI built from the app's package name and a fixed resource path.
      String videoUri = "android.resource://" + AnalyticsTracker.getAppContext().getPackageName() + "/2131886081";
      this.getBinding().video.setVideoURI(Uri.parse(videoUri));
      // Places the video's surface above the window, so the fragment's other views don't hide it.
      this.getBinding().video.setZOrderOnTop(true);
      AdjustCrosshairsBinding binding = this.getBinding();
      binding.video.setOnCompletionListener(new CrosshairsCompletionListener(0, this));
      binding = this.getBinding();
      String instructions = this.getString(2131951653, this.getString(2131951824));
      binding.instructionsText.setText(instructions);
      // centerOf reads the target's position and size, which aren't set before layout. An overlay
      // placed then would sit at the wrong spot, so a view that isn't laid out yet defers to the
      // listener.
      if(view.isLaidOut() && !view.isLayoutRequested()) {
         PointF storedPosition = AppPreferences.getStoredPoint();
         // A stored point takes precedence. The target's centre is computed only when nothing is
         // stored.
         this.crosshairsStartPosition = storedPosition == null ? centerOf(this) : storedPosition;
         Context context = this.requireContext();
         PointF startPosition = this.crosshairsStartPosition;
         if(startPosition == null) {
            OnboardingUtils.throwUninitializedProperty("crosshairsStartPosition");
            throw null;
         }

         // A separate PointF, so the overlay and crosshairsStartPosition never share one object.
         PointF overlayPosition = new PointF(startPosition.x, startPosition.y);
         FrameLayout container = this.getBinding().crosshairsOverlayContainer;
         OnboardingUtils.checkNotNullMustNot("crosshairsOverlayContainer", container);
         this.overlay = new CrosshairsOverlayView(context, overlayPosition, true, container, false);
         AdjustCrosshairsBinding overlayBinding = this.getBinding();
         CrosshairsOverlayView currentOverlay = this.overlay;
         if(currentOverlay == null) {
            OnboardingUtils.throwUninitializedProperty("overlay");
            throw null;
         }

         overlayBinding.crosshairsOverlayContainer.addView(currentOverlay);
      } else {
         view.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
      }

      binding = this.getBinding();
      binding.confirmButton.setOnClickListener(new CrosshairsClickListener(this, 0));
      binding = this.getBinding();
      binding.cancelButton.setOnClickListener(new CrosshairsClickListener(this, 1));
   }

   public final AdjustCrosshairsBinding getBinding() {
      KProperty property = bindingProperties[0];
      AdjustCrosshairsBinding binding = (AdjustCrosshairsBinding)this.bindingDelegate.getValue(this, property);
      OnboardingUtils.checkNotNull(binding);
      return binding;
   }

   static {
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(AdjustCrosshairsFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentAdjustCrosshairsBinding;", 0);
      bindingProperties = new KProperty[]{bindingReference};
   }

   /**
    * Adds half the target's width and height to its x and y. The halves use integer division
    * before being added: x 20.0 with width 101 gives 20.0 + 50 = 70.0.
    */
   public static final PointF centerOf(AdjustCrosshairsFragment fragment) {
      float x = fragment.getBinding().crosshairsTarget.getX() + fragment.getBinding().crosshairsTarget.getWidth() / 2;
      float y = fragment.getBinding().crosshairsTarget.getY() + fragment.getBinding().crosshairsTarget.getHeight() / 2;
      return new PointF(x, y);
   }
}
