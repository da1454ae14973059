/*
 * Sets up the welcome screen: insets on safeArea, a headline formatted with "Android", and a
 * back-press callback that replaces default back handling while the view exists. The continue and
 * skip buttons get WelcomeClickListener variants.
 */
package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import io.lightray.photone.databinding.FragmentWelcomeBinding;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;

public final class WelcomeFragment extends Fragment {
   // Property reference backing the view-binding delegate
   public static final KProperty[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(WelcomeFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentWelcomeBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public WelcomeFragment() {
      // The layout resource ID goes to the Fragment constructor, and the binding delegate is
      // created with WelcomeBindingFactory before any view exists.
      super(2131558469);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, WelcomeBindingFactory.INSTANCE);
   }

   /**
    * Null-checked read of the binding through the single property reference at index 0.
    */
   public final FragmentWelcomeBinding getBinding() {
      KProperty property = delegatedProperties[0];
      FragmentWelcomeBinding binding = (FragmentWelcomeBinding) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().safeArea;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      FragmentWelcomeBinding binding = this.getBinding();
      // "Android" is passed as the headline string's format argument.
      String title = getString(2131951644, "Android");
      binding.headline.setText(title);
      // The callback is created enabled and bound to the view's lifecycle owner. While registered, it
      // takes the back press in place of the default handling.
      OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
      Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
      LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
      // Variant 8 with this fragment is the handler that the dispatcher calls on back presses.
      WelcomeBackHandler backHandler = new WelcomeBackHandler(8, this);
      // Because the owner is the view's lifecycle, the dispatcher drops the callback when the view
      // is destroyed, and a recreated view adds a new one.
      OnBackPressedDispatcherKt.addCallback(dispatcher, lifecycleOwner, true, backHandler);
      // Listener variant 0 goes to continue and variant 1 to skip.
      View button = this.getBinding().continueButton;
      WelcomeClickListener firstListener = new WelcomeClickListener(this, 0);
      button.setOnClickListener(firstListener);
      button = this.getBinding().skipButton;
      WelcomeClickListener secondListener = new WelcomeClickListener(this, 1);
      button.setOnClickListener(secondListener);
   }
}
