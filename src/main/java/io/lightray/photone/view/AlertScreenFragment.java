package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.settings.ValidationException;
import app.settings.ViewBindingDelegate;

import T4.a_2;

import app.logging.ErrorReporter;
import app.onboarding.OnboardingUtils;
import app.upsell.UpsellDialogConfig;

import Z1.n_2;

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
      this.bindingDelegate = OnboardingUtils.viewBinding(this, a_2.t);
   }

   /**
    * Reads the binding through the delegate set up in the constructor, using the single property
    * reference at index 0, and checks it is not null before returning it.
    */
   public final E4.d_2 getBinding() {
      KProperty property = delegatedProperties[0];
      E4.d_2 binding = (E4.d_2) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().h;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      UpsellDialogConfig configuration = OnboardingUtils.sessionTracker;
      if (configuration == null) {
         ErrorReporter.report(new ValidationException("ERROR: AlertScreenConfiguration was null even though it's set right before opening the AlertFragment!"));
         NavHostFragment.findNavController(this).popBackStack();
      } else {
         this.getBinding().f.setText(configuration.a);
         String optionalText = configuration.c;
         // Both optional texts follow the same rule: null hides the view (GONE), so it takes
         // no layout space instead of showing as blank.
         if (optionalText != null) {
            this.getBinding().c.setText(optionalText);
         } else {
            this.getBinding().c.setVisibility(View.GONE);
         }

         optionalText = configuration.f;
         if (optionalText != null) {
            this.getBinding().e.setText(optionalText);
         } else {
            this.getBinding().e.setVisibility(View.GONE);
         }

         this.getBinding().b.setText(configuration.d);
         E4.d_2 binding = this.getBinding();
         // This listener captures the configuration, so the button acts on the configuration read
         // here, not on any later value of sessionTracker.
         n_2 buttonListener = new n_2(configuration, 6, this);
         binding.b.setOnClickListener(buttonListener);
         binding = this.getBinding();
         Context context = requireContext();
         Drawable icon = AppCompatResources.getDrawable(context, configuration.b);
         binding.d.setImageDrawable(icon);
      }

      // This runs after both branches, so the screen stays closable even when the configuration
      // was missing.
      E4.d_2 binding = this.getBinding();
      unnamed.a_2 closeListener = new unnamed.a_2(5, this);
      binding.g.setOnClickListener(closeListener);
   }
}
