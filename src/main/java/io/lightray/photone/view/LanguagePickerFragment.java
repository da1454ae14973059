package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import E4.l_2;

import kotlin.jvm.internal.Intrinsics;

import app.language.AppLanguage;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import T4.p_2;
import T4.q_2;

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
      this.bindingDelegate = OnboardingUtils.viewBinding(this, q_2.t);
   }

   public final l_2 getBinding() {
      KProperty property = delegatedProperties[0];
      l_2 binding = (l_2) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().e;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      l_2 binding = this.getBinding();
      T4.o_2 backListener = new T4.o_2(this, 1);
      binding.b.setOnClickListener(backListener);
      AppLanguage[] languages = AppLanguage.values();
      // Picker index i corresponds to d_2.p[i], so this list must keep the array's order.
      ArrayList languageNames = new ArrayList(languages.length);

      for (AppLanguage language : languages) {
         languageNames.add(language.m);
      }

      // The range is 0 to size-1. An empty language array would give -1, which NumberPicker
      // rejects.
      this.getBinding().d.setMinValue(0);
      binding = this.getBinding();
      int maxIndex = languageNames.size() - 1;
      binding.d.setMaxValue(maxIndex);
      this.getBinding().d.setDisplayedValues((String[]) languageNames.toArray(new String[0]));
      binding = this.getBinding();
      AppLanguage appLanguage = app.onboarding.OnboardingUtils.appLanguage;
      // The app language must already be set when this screen opens; if it isn't, this branch
      // always ends in a throw.
      if (appLanguage == null) {
         Intrinsics.throwUninitializedPropertyAccessException("appLanguage");
         throw null;
      } else {
         // The match is by display name; if two languages share a name, the later one is selected.
         int selectedIndex = languageNames.lastIndexOf(appLanguage.m);
         binding.d.setValue(selectedIndex);
         this.getBinding().d.setOnValueChangedListener(new p_2());
         this.getBinding().d.setWrapSelectorWheel(false);
         // setSelectionDividerHeight exists only from API 29. Unit 1 is dp, so 2 dp becomes 6 px
         // at density 3.0.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.getBinding().d.setSelectionDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, requireContext().getResources().getDisplayMetrics()));
         }

         binding = this.getBinding();
         T4.o_2 confirmListener = new T4.o_2(this, 0);
         binding.c.setOnClickListener(confirmListener);
      }
   }
}
