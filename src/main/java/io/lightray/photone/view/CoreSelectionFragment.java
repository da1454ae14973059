package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

import app.settings.ViewBindingDelegate;

import T4.d_2;
import T4.e_2;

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
   public final NavArgsLazy argsDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CoreSelectionFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentCoreSelectionBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public CoreSelectionFragment() {
      super(2131558451);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, d_2.t);
      this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(e_2.class), new FragmentArgumentsProvider(2, this));
   }

   public final E4.e_2 getBinding() {
      KProperty property = delegatedProperties[0];
      E4.e_2 binding = (E4.e_2) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   /**
    * Applies a core and optionally closes the screen. The toast only appears when the core
    * actually changes. Its first format argument is whichever of CAM and ALS was not chosen, and
    * the second is the chosen one.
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
         Toast.makeText(requireContext(), getString(2131951672, formatArgs), 0).show();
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
      View safeArea = this.getBinding().f;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      // This is set on every view creation, before any click can happen.
      OnboardingUtils.hasShownPrompt = true;
      Analytics.INSTANCE.logEvent("Core Selection Screen displayed");
      E4.e_2 binding = this.getBinding();
      String text = getString(2131951681, AnalyticsTracker.getSessionId());
      binding.i.setText(text);
      // Argument flag a selects one pair of title and body strings and hides h; otherwise the
      // other pair is used and d is hidden. Exactly one of h and d stays visible.
      if (((e_2) this.argsDelegate.getValue()).a) {
         binding = this.getBinding();
         text = getString(2131951678);
         binding.j.setText(text);
         binding = this.getBinding();
         text = getString(2131951677);
         binding.g.setText(text);
         this.getBinding().h.setVisibility(View.GONE);
      } else {
         binding = this.getBinding();
         text = getString(2131951680);
         binding.j.setText(text);
         binding = this.getBinding();
         text = getString(2131951679);
         binding.g.setText(text);
         this.getBinding().d.setVisibility(View.GONE);
      }

      CameraMode currentCore = LightController.getActiveSensorType();
      CameraMode cameraCore = CameraMode.CAM;
      // Button b always names ALS and c always names CAM. Only the format string swaps: the
      // current core gets 2131951676 and the other gets 2131951682.
      if (currentCore == cameraCore) {
         binding = this.getBinding();
         text = getString(2131951682, CameraMode.ALS.getLabel());
         binding.b.setText(text);
         binding = this.getBinding();
         text = getString(2131951676, cameraCore.getLabel());
         binding.c.setText(text);
      } else {
         binding = this.getBinding();
         text = getString(2131951676, CameraMode.ALS.getLabel());
         binding.b.setText(text);
         binding = this.getBinding();
         text = getString(2131951682, cameraCore.getLabel());
         binding.c.setText(text);
      }

      // Listener variants 0–3 are bound to e, c, b and d respectively; keep the numbers and views
      // paired.
      binding = this.getBinding();
      T4.c_2 listener = new T4.c_2(this, 0);
      binding.e.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new T4.c_2(this, 1);
      binding.c.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new T4.c_2(this, 2);
      binding.b.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new T4.c_2(this, 3);
      binding.d.setOnClickListener(listener);
   }
}
