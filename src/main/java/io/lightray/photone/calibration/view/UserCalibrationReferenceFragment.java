/*
 * Builds a calibration reference screen with three tappable rows (two fixed choices and a
 * developer row), plus reference, continue and back buttons. Each row is styled the same way: a
 * rounded outline on its root, an icon, a label and a ReferenceClickListener with its own integer
 * code. A screen view is sent to Analytics when the view is created. All view access goes through
 * getBinding, which reads a delegate keyed by the property reference made in the static block.
 */
package io.lightray.photone.calibration.view;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import app.bindings.CalibrationReferenceBinding;

import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.settings.AppPreferences;
import app.settings.ViewBindingDelegate;

import androidx.appcompat.content.res.AppCompatResources;

import app.analytics.Analytics;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

import app.calibration.ReferenceBindingFactory;
import app.calibration.ReferenceClickListener;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class UserCalibrationReferenceFragment extends Fragment {

   public final ViewBindingDelegate bindingDelegate;
   public int calibrationStep;
   public static final KProperty[] bindingProperties;
   public UserCalibrationReferenceFragment() {
      // Passes the content layout to Fragment's layout constructor, so Fragment inflates the view
      // without an onCreateView override.
      super(2131558467);
      this.bindingDelegate = OnboardingUtils.createSafeFlow(this, ReferenceBindingFactory.INSTANCE);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      OnboardingUtils.checkNotNullParameter("view", view);
      View safeArea = this.getBinding().safeArea;
      OnboardingUtils.checkNotNullMustNot("safeArea", safeArea);
      DeviceInfo.applyWindowInsets(this, safeArea);
      Analytics.INSTANCE.trackScreenView("Calibration displayed");
      // The three row blocks repeat one pattern. When rows change, keep each row's icon, label and
      // listener code together.
      ConstraintLayout firstRoot = this.getBinding().firstItem.root;
      OnboardingUtils.checkNotNullMustNot("getRoot(...)", firstRoot);
      AppUtilsKt.setRoundOutline(firstRoot);
      ((ImageView)this.getBinding().firstItem.icon).setImageDrawable(AppCompatResources.getDrawable(this.requireContext(), 2131230918));
      this.getBinding().firstItem.label.setText(this.getString(2131951746));
      // Codes by view: first row 2, second row 5, developer row 3, reference button 4, continue 0,
      // back 1.
      this.getBinding().firstItem.root.setOnClickListener(new ReferenceClickListener(this, 2));
      ConstraintLayout secondRoot = this.getBinding().secondItem.root;
      OnboardingUtils.checkNotNullMustNot("getRoot(...)", secondRoot);
      AppUtilsKt.setRoundOutline(secondRoot);
      ((ImageView)this.getBinding().secondItem.icon).setImageDrawable(AppCompatResources.getDrawable(this.requireContext(), 2131230919));
      this.getBinding().secondItem.label.setText(this.getString(2131951748));
      this.getBinding().secondItem.root.setOnClickListener(new ReferenceClickListener(this, 5));
      ConstraintLayout developerRoot = this.getBinding().developerItem.root;
      OnboardingUtils.checkNotNullMustNot("getRoot(...)", developerRoot);
      AppUtilsKt.setRoundOutline(developerRoot);
      ((ImageView)this.getBinding().developerItem.icon).setImageDrawable(AppCompatResources.getDrawable(this.requireContext(), 2131230919));
      // A literal label, while the other two rows take theirs from string resources.
      this.getBinding().developerItem.label.setText("Developer Calibration");
      this.getBinding().developerItem.root.setOnClickListener(new ReferenceClickListener(this, 3));
      CalibrationReferenceBinding binding = this.getBinding();
      binding.referenceButton.setOnClickListener(new ReferenceClickListener(this, 4));
      binding = this.getBinding();
      binding.continueButton.setOnClickListener(new ReferenceClickListener(this, 0));
      // The row is only ever shown here, never hidden. With developer mode off it keeps its layout
      // visibility.
      if(AppPreferences.developerMode) {
         this.getBinding().developerItem.root.setVisibility(View.VISIBLE);
      }

      binding = this.getBinding();
      binding.backButton.setOnClickListener(new ReferenceClickListener(this, 1));
   }

   /**
    * Fetches the binding from the delegate, keyed by the static property reference, and checks it
    * with OnboardingUtils.checkNotNull before returning it.
    */
   public final CalibrationReferenceBinding getBinding() {
      KProperty property = bindingProperties[0];
      CalibrationReferenceBinding binding = (CalibrationReferenceBinding)this.bindingDelegate.getValue(this, property);
      OnboardingUtils.checkNotNull(binding);
      return binding;
   }

   static {
      // A reference to a _binding property, used only as the key for bindingDelegate.getValue.
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(UserCalibrationReferenceFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentUserCalibrationReferenceBinding;", 0);
      bindingProperties = new KProperty[]{bindingReference};
   }
}
