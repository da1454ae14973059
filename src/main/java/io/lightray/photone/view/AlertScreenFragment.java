package io.lightray.photone.view;

import K4.s_2;
import kotlin.jvm.internal.Intrinsics;

import app.settings.ValidationException;
import S4.j_2;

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

import c3.h_2;

import e0.E_2;

import j5.o_2;
import j5.u_2;

import q5.g_2;

/**
 * Shows a configuration read from the static field s_2.h. If that field is null, an error is
 * reported and the screen goes back. The close listener is attached in both cases.
 */
public final class AlertScreenFragment extends E_2 {
   // Property reference backing the view-binding delegate
   public static final g_2[] delegatedProperties;
   public final j_2 bindingDelegate;

   static {
      o_2 bindingProperty = new o_2(AlertScreenFragment.class, "get_binding()Lio/lightray/photone/databinding/FragmentAlertScreenBinding;");
      (u_2.a).getClass();
      delegatedProperties = new g_2[]{bindingProperty};
   }

   public AlertScreenFragment() {
      super(2131558450);
      this.bindingDelegate = s_2.Q(this, a_2.t);
   }

   /**
    * Reads the binding through the delegate set up in the constructor, using the single property
    * reference at index 0, and passes it to s_2.d before returning it.
    */
   public final E4.d_2 getBinding() {
      g_2 property = delegatedProperties[0];
      E4.d_2 binding = (E4.d_2) this.bindingDelegate.a(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void M(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().h;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      h_2.r(this, safeArea);
      UpsellDialogConfig configuration = OnboardingUtils.sessionTracker;
      if (configuration == null) {
         ErrorReporter.report(new ValidationException("ERROR: AlertScreenConfiguration was null even though it's set right before opening the AlertFragment!"));
         NavHostFragment.findNavController(this).popBackStack();
      } else {
         this.getBinding().f.setText(configuration.a);
         String optionalText = configuration.c;
         // Both optional texts follow the same rule: null hides the view with visibility 8
         // (View.GONE), so it takes no layout space instead of showing as blank.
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
         // here, not on any later value of s_2.h.
         n_2 buttonListener = new n_2(configuration, 6, this);
         binding.b.setOnClickListener(buttonListener);
         binding = this.getBinding();
         Context context = this.S();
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
