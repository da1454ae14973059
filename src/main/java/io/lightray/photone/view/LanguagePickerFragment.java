/*
 * Shows a NumberPicker listing every AppLanguage constant in declaration order, with the current
 * OnboardingUtils.appLanguage preselected. Picker value i is the constant at position i of
 * AppLanguage.values(). Value changes go to a LanguagePickerValueListener. The back and close
 * buttons get LanguagePickerClickListener variants 1 and 0.
 */
package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import databinding.LanguagePickerBinding;

import kotlin.jvm.internal.Intrinsics;

import app.language.AppLanguage;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import app.main.tour.LanguagePickerBinder;
import app.main.tour.LanguagePickerClickListener;
import app.main.tour.LanguagePickerValueListener;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class LanguagePickerFragment extends Fragment {
   // Property reference backing the view-binding delegate
   public static final KProperty[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LanguagePickerFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentLanguagePickerBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public LanguagePickerFragment() {
      super(2131558458);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, LanguagePickerBinder.INSTANCE);
   }

   public final LanguagePickerBinding getBinding() {
      KProperty property = delegatedProperties[0];
      LanguagePickerBinding binding = (LanguagePickerBinding) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Insets are applied to the topSeparator view of this layout.
      View safeArea = this.getBinding().topSeparator;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      LanguagePickerBinding binding = this.getBinding();
      LanguagePickerClickListener backListener = new LanguagePickerClickListener(this, 1);
      binding.back.setOnClickListener(backListener);
      AppLanguage[] languages = AppLanguage.values();
      // The list is sized to the enum count, and entries are added in values() order, so picker
      // value i shows the entry for languages[i].
      ArrayList languageNames = new ArrayList(languages.length);

      for (AppLanguage language : languages) {
         languageNames.add(language.m);
      }

      this.getBinding().picker.setMinValue(0);
      binding = this.getBinding();
      // Example: with four languages the range is 0 to 3, matching the list indices.
      int maxIndex = languageNames.size() - 1;
      binding.picker.setMaxValue(maxIndex);
      this.getBinding().picker.setDisplayedValues((String[]) languageNames.toArray(new String[0]));
      binding = this.getBinding();
      AppLanguage appLanguage = app.onboarding.OnboardingUtils.appLanguage;
      // appLanguage must be set before this view is created. When it is null,
      // throwUninitializedPropertyAccessException throws, and the picker is left without a
      // selected value, a change listener or a close handler.
      if (appLanguage == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appLanguage");
         throw null;
      } else {
         // lastIndexOf matches by the m value, so if two languages share one, the later index is
         // selected. It returns -1 when nothing matches.
         int selectedIndex = languageNames.lastIndexOf(appLanguage.m);
         binding.picker.setValue(selectedIndex);
         this.getBinding().picker.setOnValueChangedListener(new LanguagePickerValueListener());
         // With wrapping off, scrolling stops at the first and last language instead of cycling.
         this.getBinding().picker.setWrapSelectorWheel(false);
         // setSelectionDividerHeight exists only from API 29. 2 dp becomes 6 px
         // at density 3.0.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.getBinding().picker.setSelectionDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, requireContext().getResources().getDisplayMetrics()));
         }

         binding = this.getBinding();
         LanguagePickerClickListener confirmListener = new LanguagePickerClickListener(this, 0);
         binding.close.setOnClickListener(confirmListener);
      }
   }
}
