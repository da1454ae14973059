package io.lightray.photone.view;

import io.lightray.photone.databinding.FragmentAlertScreenBinding;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ValidationException;
import app.settings.ViewBindingDelegate;

import app.logging.ErrorReporter;
import app.onboarding.OnboardingUtils;
import app.upsell.UpsellDialogConfig;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.Fragment;

/**
 * Shows a configuration read from OnboardingUtils.sessionTracker. If it is null, an error is
 * reported and the screen goes back. The close listener is attached in both cases.
 */
public final class AlertScreenFragment extends Fragment {
   // Property reference backing the view-binding delegate
   public static final KProperty[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AlertScreenFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentAlertScreenBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public AlertScreenFragment() {
      super(2131558450);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, AlertScreenBindingFactory.INSTANCE);
   }

   /**
    * Reads the binding through the delegate set up in the constructor, using the single property
    * reference at index 0, and checks it is not null before returning it.
    */
   public final FragmentAlertScreenBinding getBinding() {
      KProperty property = delegatedProperties[0];
      FragmentAlertScreenBinding binding = (FragmentAlertScreenBinding) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().safeArea;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      UpsellDialogConfig configuration = OnboardingUtils.sessionTracker;
      if (configuration == null) {
         ErrorReporter.report(new ValidationException("ERROR: AlertScreenConfiguration was null even though it's set right before opening the AlertFragment!"));
         NavHostFragment.findNavController(this).popBackStack();
      } else {
         this.getBinding().titleText.setText(configuration.a);
         String optionalText = configuration.c;
         // Both optional texts follow the same rule: null hides the view (GONE), so it takes
         // no layout space instead of showing as blank.
         if (optionalText != null) {
            this.getBinding().descriptionText.setText(optionalText);
         } else {
            this.getBinding().descriptionText.setVisibility(View.GONE);
         }

         optionalText = configuration.f;
         if (optionalText != null) {
            this.getBinding().cancelText.setText(optionalText);
         } else {
            this.getBinding().cancelText.setVisibility(View.GONE);
         }

         this.getBinding().confirmButton.setText(configuration.d);
         FragmentAlertScreenBinding binding = this.getBinding();
         // This listener captures the configuration, so the button acts on the configuration read
         // here, not on any later value of sessionTracker.
         AlertScreenConfirmListener buttonListener = new AlertScreenConfirmListener(configuration, 6, this);
         binding.confirmButton.setOnClickListener(buttonListener);
         binding = this.getBinding();
         Context context = requireContext();
         Drawable icon = AppCompatResources.getDrawable(context, configuration.b);
         binding.iconView.setImageDrawable(icon);
      }

      // This runs after both branches, so the screen stays closable even when the configuration
      // was missing.
      FragmentAlertScreenBinding binding = this.getBinding();
      AlertScreenCloseListener closeListener = new AlertScreenCloseListener(5, this);
      binding.closeButton.setOnClickListener(closeListener);
   }
}
