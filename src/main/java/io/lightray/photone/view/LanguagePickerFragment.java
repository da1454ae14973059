package io.lightray.photone.view;

import E4.l_2;

import K4.s_2;
import kotlin.jvm.internal.Intrinsics;

import app.language.AppLanguage;

import S4.j_2;

import T4.p_2;
import T4.q_2;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import c3.h_2;

import e0.E_2;

import j5.o_2;
import j5.u_2;

import java.util.ArrayList;

import q5.g_2;

public final class LanguagePickerFragment extends E_2 {
   // Property reference backing the view-binding delegate
   public static final g_2[] delegatedProperties;
   /** The same, as the decompiled listeners read them. */
   public static final reflection.KProperty[] $$delegatedProperties = {};
   public final j_2 bindingDelegate;

   static {
      o_2 bindingProperty = new o_2(LanguagePickerFragment.class, "get_binding()Lio/lightray/photone/databinding/FragmentLanguagePickerBinding;");
      (u_2.a).getClass();
      delegatedProperties = new g_2[]{bindingProperty};
   }

   public LanguagePickerFragment() {
      super(2131558458);
      this.bindingDelegate = s_2.Q(this, q_2.t);
   }

   public final l_2 getBinding() {
      g_2 property = delegatedProperties[0];
      l_2 binding = (l_2) this.bindingDelegate.a(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void M(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().e;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      h_2.r(this, safeArea);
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
            this.getBinding().d.setSelectionDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.S().getResources().getDisplayMetrics()));
         }

         binding = this.getBinding();
         T4.o_2 confirmListener = new T4.o_2(this, 0);
         binding.c.setOnClickListener(confirmListener);
      }
   }
}
