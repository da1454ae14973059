/*
 * Runs a screen for switching the active sensor type between CameraMode.CAM and CameraMode.ALS
 * through LightController. onViewCreated sets OnboardingUtils.hasShownPrompt, logs an analytics
 * event and fills the session text. It also picks the title and body from the enforcedMode
 * navigation argument, labels the two mode buttons by the mode active at that moment, and attaches
 * four CoreSelectionClickListener variants. selectCore is the public method that applies a mode,
 * shows a toast only when the mode changes, and can navigate back afterwards.
 */
package io.lightray.photone.view;

import io.lightray.photone.databinding.FragmentCoreSelectionBinding;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

import app.settings.ViewBindingDelegate;

import analytics.AnalyticsTracker;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavArgsLazy;

import args.FragmentArgumentsProvider;

import app.camera.state.LightController;
import app.onboarding.OnboardingUtils;
import app.sensor.CameraMode;

public final class CoreSelectionFragment extends Fragment {
   // Property reference backing the view-binding delegate
   public static final KProperty[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;
   /**
    * Resolves CoreSelectionFragmentArgs lazily from the fragment's arguments on the first getValue
    * call, with FragmentArgumentsProvider variant 2 supplying them.
    */
   public final NavArgsLazy argsDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CoreSelectionFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentCoreSelectionBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public CoreSelectionFragment() {
      // Passing a layout resource ID to the Fragment constructor makes the default onCreateView
      // inflate that layout.
      super(2131558451);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, CoreSelectionBindingFactory.INSTANCE);
      this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CoreSelectionFragmentArgs.class), new FragmentArgumentsProvider(2, this));
   }

   /**
    * Reads the binding through bindingDelegate using the one property reference at index 0.
    * Intrinsics.checkNotNull throws a NullPointerException if the delegate yields null, so callers
    * never receive null.
    */
   public final FragmentCoreSelectionBinding getBinding() {
      KProperty property = delegatedProperties[0];
      FragmentCoreSelectionBinding binding = (FragmentCoreSelectionBinding) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   /**
    * Compares core with the sensor type active before the change. The toast's first argument is
    * CameraMode.ALS when core is CAM and CameraMode.CAM for any other core; it is not the value
    * LightController reported. Example: with CAM active, selectCore(ALS, true) formats the string
    * with the CAM label and then the ALS label, shows it, sets ALS and navigates back.
    * selectCore(CAM, false) with CAM active shows nothing, sets CAM again and stays on this
    * screen.
    */
   public final void selectCore(CameraMode core, boolean close) {
      if (LightController.getActiveSensorType() != core) {
         Object[] formatArgs = new Object[2];
         String selectedName = core.getLabel();
         CameraMode previousCore = CameraMode.CAM;
         if (core == CameraMode.CAM) {
            previousCore = CameraMode.ALS;
         }

         formatArgs[0] = previousCore.getLabel();
         formatArgs[1] = selectedName;
         Toast.makeText(requireContext(), getString(2131951672, formatArgs), Toast.LENGTH_SHORT).show();
      }

      // setSensorType runs even when the core is unchanged; only the toast depends on the comparison
      // above.
      LightController.setSensorType(core);
      if (close) {
         DeviceInfo.navigateBack(this);
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().safeArea;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      // Set each time the view is created, not only the first time.
      OnboardingUtils.hasShownPrompt = true;
      Analytics.INSTANCE.logEvent("Core Selection Screen displayed");
      FragmentCoreSelectionBinding binding = this.getBinding();
      // The session ID from AnalyticsTracker is passed as the format argument of the session
      // string.
      String text = getString(2131951681, AnalyticsTracker.getSessionId());
      binding.sessionText.setText(text);
      // Argument flag a selects one pair of title and body strings and hides the divider;
      // otherwise the other pair is used and the later button is hidden. Exactly one of them
      // stays visible.
      if (((CoreSelectionFragmentArgs) this.argsDelegate.getValue()).enforcedMode) {
         binding = this.getBinding();
         text = getString(2131951678);
         binding.titleText.setText(text);
         binding = this.getBinding();
         text = getString(2131951677);
         binding.bodyText.setText(text);
         this.getBinding().divider.setVisibility(View.GONE);
      } else {
         binding = this.getBinding();
         text = getString(2131951680);
         binding.titleText.setText(text);
         binding = this.getBinding();
         text = getString(2131951679);
         binding.bodyText.setText(text);
         this.getBinding().laterButton.setVisibility(View.GONE);
      }

      // Button labels swap with the active mode. The button for the active mode gets string
      // 2131951676 and the other button gets 2131951682. Any mode other than CAM is treated like
      // ALS here: with ALS active, alsButton uses 2131951676 and camButton uses 2131951682.
      CameraMode currentCore = LightController.getActiveSensorType();
      CameraMode cameraCore = CameraMode.CAM;
      if (currentCore == cameraCore) {
         binding = this.getBinding();
         text = getString(2131951682, CameraMode.ALS.getLabel());
         binding.alsButton.setText(text);
         binding = this.getBinding();
         text = getString(2131951676, cameraCore.getLabel());
         binding.camButton.setText(text);
      } else {
         binding = this.getBinding();
         text = getString(2131951676, CameraMode.ALS.getLabel());
         binding.alsButton.setText(text);
         binding = this.getBinding();
         text = getString(2131951682, cameraCore.getLabel());
         binding.camButton.setText(text);
      }

      // Listener variants 0–3 are bound to close, camera, light sensor and later respectively;
      // keep the numbers and views paired.
      binding = this.getBinding();
      CoreSelectionClickListener listener = new CoreSelectionClickListener(this, 0);
      binding.closeButton.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new CoreSelectionClickListener(this, 1);
      binding.camButton.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new CoreSelectionClickListener(this, 2);
      binding.alsButton.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new CoreSelectionClickListener(this, 3);
      binding.laterButton.setOnClickListener(listener);
   }
}
