/*
 * Shows a diffuser-required screen. It applies window insets to the safe area, records a screen
 * view with Analytics, and wires the enable, later and help buttons to RequiredClickListener with
 * codes 0, 1 and 2. All view access goes through getBinding, which reads a delegate keyed by the
 * property reference built in the static block.
 */
package io.lightray.photone.diffuser;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import app.bindings.DiffuserRequiredBinding;

import app.diffuser.RequiredBindingFactory;
import app.diffuser.RequiredClickListener;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import app.analytics.Analytics;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

import android.view.View;

public final class DiffuserRequiredFragment extends Fragment {

   public final ViewBindingDelegate bindingDelegate;
   public static final KProperty[] bindingProperties;
   public DiffuserRequiredFragment() {
      // Passes the content layout to Fragment's layout constructor, so Fragment inflates the view
      // itself.
      super(2131558455);
      this.bindingDelegate = OnboardingUtils.createSafeFlow(this, RequiredBindingFactory.INSTANCE);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      OnboardingUtils.checkNotNullParameter("view", view);
      View safeArea = this.getBinding().safeArea;
      OnboardingUtils.checkNotNullMustNot("safeArea", safeArea);
      DeviceInfo.applyWindowInsets(this, safeArea);
      Analytics.INSTANCE.trackScreenView("Diffuser Required Screen displayed");
      this.getBinding().enableButton.setOnClickListener(new RequiredClickListener(this, 0));
      this.getBinding().laterButton.setOnClickListener(new RequiredClickListener(this, 1));
      this.getBinding().helpButton.setOnClickListener(new RequiredClickListener(this, 2));
   }

   /**
    * Fetches the binding from the delegate, keyed by the static property reference, and checks it
    * with OnboardingUtils.checkNotNull before returning it.
    */
   public final DiffuserRequiredBinding getBinding() {
      KProperty property = bindingProperties[0];
      DiffuserRequiredBinding binding = (DiffuserRequiredBinding)this.bindingDelegate.getValue(this, property);
      OnboardingUtils.checkNotNull(binding);
      return binding;
   }

   static {
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(DiffuserRequiredFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentDiffuserRequiredBinding;", 0);
      bindingProperties = new KProperty[]{bindingReference};
   }
}
