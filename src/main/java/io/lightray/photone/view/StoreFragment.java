package io.lightray.photone.view;

import K4.s_2;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

import S4.j_2;

import T4.A_2;
import app.main.tour.SettingsClickListener2;
import app.main.tour.LightSourceToggleAction;
import app.main.tour.StoreBindingFunction;

import app.observer.ObserverAdapter;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import c3.h_2;

import e0.E_2;
import androidx.lifecycle.LifecycleOwner;

import j5.o_2;
import j5.t_2;
import j5.u_2;

import java.util.List;

import m0.i_2;

import androidx.appcompat.content.res.AppCompatResources;

import q5.g_2;

import r.f_2;

import r4.p_2;

import app.camera.state.LightController;
import app.main.helpers.AppUtilsKt;

/**
 * Builds one card per product, with one row per purchase option, plus a footer and a close button.
 */
public final class StoreFragment extends E_2 {
   // Property reference backing the view-binding delegate
   public static final g_2[] delegatedProperties;
   public final j_2 bindingDelegate;
   public final i_2 argsDelegate;

   static {
      o_2 bindingProperty = new o_2(StoreFragment.class, "get_binding()Lio/lightray/photone/databinding/FragmentStoreBinding;");
      (u_2.a).getClass();
      delegatedProperties = new g_2[]{bindingProperty};
   }

   public StoreFragment() {
      super(2131558462);
      this.bindingDelegate = s_2.Q(this, StoreBindingFunction.BIND_FUNCTION);
      this.argsDelegate = new i_2(u_2.a(A_2.class), new p_2(3, this));
   }

   /**
    * Sets O directly rather than calling the superclass, then pauses the measuring each time this
    * callback fires.
    */
   @Override
   public final void I() {
      O = true;
      LightController.pauseSensors();
   }

   @Override
   public final void M(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().c;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      h_2.r(this, safeArea);
      Analytics analytics = Analytics.INSTANCE;
      i_2 args = this.argsDelegate;
      String trigger = ((A_2) args.getValue()).a;
      Intrinsics.checkNotNullParameter(trigger, "trigger");
      // The trigger from the arguments is logged before any view is built, including the raw
      // "button" value.
      analytics.logEvent("Show Store", MapsKt.mapOf(new Pair("Trigger Product", trigger)));
      // Clears cards from an earlier view creation so they are not added twice.
      this.getBinding().d.removeAllViewsInLayout();
      // The same holder instance is handed to every option observer, so they all see the final top
      // item.
      t_2 topItem = new t_2();
      // Opened from the generic store button: put LED_FS on top
      if (Intrinsics.areEqual(topItem.l = ((A_2) args.getValue()).a, "button")) {
         topItem.l = "LED_FS";
      }

      List allProducts = I4.b_2.a;
      String topItemString = (String) topItem.l;
      Intrinsics.checkNotNullParameter(topItemString, "topItemString");

      // Products come from I4.b_2.b, sorted by sortedWith with topItemString.
      for (I4.c_2 product : (List<I4.c_2>) CollectionsKt.sortedWith((Iterable) I4.b_2.b, new f_2(5, topItemString))) {
         // The inflater is cached in V and created once via F(null); the option loop below shares
         // this cache.
         LayoutInflater inflater = V;
         if (inflater == null) {
            inflater = this.F(null);
            V = inflater;
         }

         // With a null parent, the root's XML layout parameters are ignored until the view is
         // added to a container.
         View productView = inflater.inflate(2131558538, null, false);
         // missingId always holds the ID currently being looked up. Any failed lookup falls
         // through to the throw below, which names the first missing view.
         int missingId = 2131362236;
         ImageView productImage = (ImageView) ViewBindings.findChildViewById(productView, 2131362236);
         if (productImage != null) {
            missingId = 2131362261;
            ConstraintLayout productHeader = (ConstraintLayout) ViewBindings.findChildViewById(productView, 2131362261);
            if (productHeader != null) {
               missingId = 2131362546;
               LinearLayout optionList = (LinearLayout) ViewBindings.findChildViewById(productView, 2131362546);
               if (optionList != null) {
                  missingId = 2131362552;
                  TextView productDescription = (TextView) ViewBindings.findChildViewById(productView, 2131362552);
                  if (productDescription != null) {
                     missingId = 2131362599;
                     TextView productTitle = (TextView) ViewBindings.findChildViewById(productView, 2131362599);
                     if (productTitle != null) {
                        ConstraintLayout productRoot = (ConstraintLayout) productView;
                        E4.z_2 productBinding = new E4.z_2(productRoot, productImage, productHeader, optionList, productDescription, productTitle, 0);
                        productTitle.setText(this.o(product.a));
                        productDescription.setText(this.o(product.b));
                        productImage.setImageDrawable(product.d);
                        AppUtilsKt.setRoundOutline(productHeader);
                        List options = product.e;
                        int optionCount = options.size();

                        // Each option observes option.d through the owner from q(). Its observer
                        // receives the option binding, the option, topItem and the product
                        // binding.
                        for (int index = 0; index < optionCount; ++index) {
                           I4.a_2 option = (I4.a_2) options.get(index);
                           LayoutInflater optionInflater = V;
                           if (optionInflater == null) {
                              optionInflater = this.F(null);
                              V = optionInflater;
                           }

                           View optionView = optionInflater.inflate(2131558537, null, false);
                           missingId = 2131362160;
                           TextView firstText = (TextView) ViewBindings.findChildViewById(optionView, 2131362160);
                           if (firstText != null) {
                              missingId = 2131362195;
                              TextView secondText = (TextView) ViewBindings.findChildViewById(optionView, 2131362195);
                              if (secondText != null) {
                                 missingId = 2131362209;
                                 TextView highlightText = (TextView) ViewBindings.findChildViewById(optionView, 2131362209);
                                 if (highlightText != null) {
                                    missingId = 2131362428;
                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(optionView, 2131362428);
                                    if (fourthText != null) {
                                       ConstraintLayout optionRoot = (ConstraintLayout) optionView;
                                       E4.a_2 optionBinding = new E4.a_2(optionRoot, firstText, secondText, highlightText, fourthText);
                                       highlightText.setText(this.o(option.f));
                                       highlightText.setTextColor(option.g);
                                       LifecycleOwner lifecycleOwner = this.q();
                                       LightSourceToggleAction optionObserver = new LightSourceToggleAction(optionBinding, option, topItem, this, productBinding, product);
                                       ObserverAdapter observer = new ObserverAdapter(10, optionObserver);
                                       option.d.observe(lifecycleOwner, observer);
                                       ViewGroup optionContainer = (LinearLayout) productBinding.f;
                                       optionContainer.addView(optionRoot);
                                       // Separator between options, not after the last one
                                       if (index != options.size() - 1) {
                                          optionContainer.addView(View.inflate(this.S(), 2131558539, null));
                                       }
                                       continue;
                                    }
                                 }
                              }
                           }

                           String message = "Missing required view with ID: ".concat(optionView.getResources().getResourceName(missingId));
                           throw new NullPointerException(message);
                        }

                        // A card is added only after all its option rows are built; a missing
                        // option view throws before the card reaches the list.
                        this.getBinding().d.addView(productBinding.b);
                        continue;
                     }
                  }
               }
            }
         }

         String message = "Missing required view with ID: ".concat(productView.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // The footer and close button are wired after the product loop, so a missing product view
      // prevents both from being set up.
      ConstraintLayout footerRoot = this.getBinding().e.b;
      Intrinsics.checkNotNullExpressionValue(footerRoot, "getRoot(...)");
      AppUtilsKt.setRoundOutline(footerRoot);
      ((ImageView) this.getBinding().e.c).setImageDrawable(AppCompatResources.getDrawable(this.S(), 2131230947));
      this.getBinding().e.d.setText(this.o(2131952104));
      this.getBinding().e.b.setOnClickListener(new SettingsClickListener2(this, 0));
      E4.p_2 binding = this.getBinding();
      SettingsClickListener2 closeListener = new SettingsClickListener2(this, 1);
      binding.b.setOnClickListener(closeListener);
   }

   public final E4.p_2 getBinding() {
      g_2 property = delegatedProperties[0];
      E4.p_2 binding = (E4.p_2) this.bindingDelegate.a(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }
}
