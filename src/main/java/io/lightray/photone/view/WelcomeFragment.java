package io.lightray.photone.view;

import E4.w_2;

import K4.s_2;
import kotlin.jvm.internal.Intrinsics;

import app.settings.ViewBindingDelegate;

import T4.U_2;
import T4.V_2;

import a.H_2;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import c3.h_2;

import e0.E_2;

import j5.o_2;
import j5.u_2;

import q5.g_2;

public final class WelcomeFragment extends E_2 {
   // Property reference backing the view-binding delegate
   public static final g_2[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;

   static {
      o_2 bindingProperty = new o_2(WelcomeFragment.class, "get_binding()Lio/lightray/photone/databinding/FragmentWelcomeBinding;");
      (u_2.a).getClass();
      delegatedProperties = new g_2[]{bindingProperty};
   }

   public WelcomeFragment() {
      super(2131558469);
      this.bindingDelegate = s_2.Q(this, V_2.t);
   }

   public final w_2 getBinding() {
      g_2 property = delegatedProperties[0];
      w_2 binding = (w_2) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void M(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().d;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      h_2.r(this, safeArea);
      w_2 binding = this.getBinding();
      // The title's format argument is the literal "Android".
      String title = this.p(2131951644, "Android");
      binding.c.setText(title);
      // The callback is created enabled and bound to the owner from q(). While registered, it
      // takes the back press in place of the default handling.
      OnBackPressedDispatcher dispatcher = this.R().getOnBackPressedDispatcher();
      Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
      LifecycleOwner lifecycleOwner = this.q();
      r4.g_2 backHandler = new r4.g_2(8, this);
      H_2 callback = new H_2(backHandler, true);
      dispatcher.addCallback(lifecycleOwner, callback);
      // Listener variant 0 goes to b and variant 1 to e.
      View button = this.getBinding().b;
      U_2 firstListener = new U_2(this, 0);
      button.setOnClickListener(firstListener);
      button = this.getBinding().e;
      U_2 secondListener = new U_2(this, 1);
      button.setOnClickListener(secondListener);
   }
}
