/*
 * Builds the store screen from StoreCatalog. onViewCreated logs a Show Store event with the
 * navigation trigger and empties productList. It then adds one inflated product card per product,
 * ordered by ProductFirstComparator with a top item key derived from the trigger. Each card holds
 * one inflated row per StoreOption with divider views between rows, and each row observes
 * option.toBuy through a LightSourceToggleAction that shares the top item holder. A missing child
 * view stops the build with a NullPointerException naming that view's resource.
 */
package io.lightray.photone.view;

import catalog.StoreProduct;

import catalog.StoreCatalog;

import catalog.StoreOption;

import io.lightray.photone.databinding.FragmentStoreBinding;

import io.lightray.photone.databinding.ItemStoreProductBinding;

import io.lightray.photone.databinding.ItemStoreOptionBinding;

import device.DeviceInfo;

import kotlin.jvm.internal.Ref;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import androidx.navigation.NavArgsLazy;

import androidx.appcompat.content.res.AppCompatResources;

import args.FragmentArgumentsProvider;

import app.camera.state.LightController;
import app.main.helpers.AppUtilsKt;

public final class StoreFragment extends Fragment {
   // Property reference backing the view-binding delegate
   public static final KProperty[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;
   public final NavArgsLazy argsDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(StoreFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentStoreBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public StoreFragment() {
      super(2131558462);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, StoreBindingFunction.BIND_FUNCTION);
      // FragmentArgumentsProvider variant 3 supplies StoreFragmentArgs, which are read lazily on
      // the first getValue call.
      this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StoreFragmentArgs.class), new FragmentArgumentsProvider(3, this));
   }

   /**
    * Pauses the measuring each time the store shows.
    */
   @Override
   public final void onResume() {
      super.onResume();
      // Runs after super.onResume(), so the fragment is already resumed when the sensors pause.
      LightController.pauseSensors();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().safeArea;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      Analytics analytics = Analytics.INSTANCE;
      NavArgsLazy args = this.argsDelegate;
      String trigger = ((StoreFragmentArgs) args.getValue()).trigger;
      // Throws if the navigation argument trigger is null, before any event is logged.
      Intrinsics.checkNotNullParameter(trigger, "trigger");
      analytics.logEvent("Show Store", MapsKt.mapOf(new Pair("Trigger Product", trigger)));
      // Clears productList first so that it holds only the cards added below.
      this.getBinding().productList.removeAllViewsInLayout();
      // Ref.ObjectRef is a mutable holder that starts as the trigger string. The same instance is
      // passed to every option observer, so all of them read the same element.
      Ref.ObjectRef topItem = new Ref.ObjectRef();
      // Opened from the generic store button: put LED_FS on top
      if (Intrinsics.areEqual(topItem.element = ((StoreFragmentArgs) args.getValue()).trigger, "button")) {
         // Example: trigger "button" gives the key "LED_FS"; any other trigger is used as the key
         // unchanged.
         topItem.element = "LED_FS";
      }

      List allProducts = StoreCatalog.items;
      String topItemString = (String) topItem.element;
      Intrinsics.checkNotNullParameter(topItemString, "topItemString");

      // Products come from StoreCatalog.products, sorted by sortedWith with topItemString.
      for (StoreProduct product : (List<StoreProduct>) CollectionsKt.sortedWith((Iterable) StoreCatalog.products, new ProductFirstComparator(5, topItemString))) {
         LayoutInflater inflater = getLayoutInflater();

         // Inflated with no parent and attachToRoot false. The card joins productList only at the
         // end of its iteration, after all its option rows have been added.
         View productView = inflater.inflate(2131558538, null, false);
         // missingId holds the ID being looked up at each step, so the exception at the end names
         // the first child that was not found. Example: if the image is found but the header is
         // not, missingId is 2131362261 when the throw is reached.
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
                        // Bound manually from the views just found; productBinding.options is the
                        // same optionList that the option rows are added to.
                        ItemStoreProductBinding productBinding = new ItemStoreProductBinding(productRoot, productImage, productHeader, optionList, productDescription, productTitle, 0);
                        productTitle.setText(getString(product.title));
                        productDescription.setText(getString(product.description));
                        productImage.setImageDrawable(product.picture);
                        AppUtilsKt.setRoundOutline(productHeader);
                        List options = product.options;
                        // With zero options the card keeps an empty option list but is still
                        // added.
                        int optionCount = options.size();

                        // Each option observes option.toBuy through the view's lifecycle owner. Its observer
                        // receives the option binding, the option, topItem and the product
                        // binding.
                        for (int index = 0; index < optionCount; ++index) {
                           StoreOption option = (StoreOption) options.get(index);
                           LayoutInflater optionInflater = getLayoutInflater();

                           View optionView = optionInflater.inflate(2131558537, null, false);
                           // missingId is reused for the option lookups, so a failure here throws
                           // with the option view's resources, not the product view's.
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
                                       ItemStoreOptionBinding optionBinding = new ItemStoreOptionBinding(optionRoot, firstText, secondText, highlightText, fourthText);
                                       highlightText.setText(getString(option.highlight));
                                       highlightText.setTextColor(option.highlightColor);
                                       LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                                       // Each observer gets its own option and option binding, but
                                       // they all share the topItem holder and this product's
                                       // binding.
                                       LightSourceToggleAction optionObserver = new LightSourceToggleAction(optionBinding, option, topItem, this, productBinding, product);
                                       ObserverAdapter observer = new ObserverAdapter(10, optionObserver);
                                       // Observing with the view's lifecycle owner scopes each
                                       // observation to this view instance rather than to the
                                       // fragment.
                                       option.toBuy.observe(lifecycleOwner, observer);
                                       ViewGroup optionContainer = (LinearLayout) productBinding.options;
                                       optionContainer.addView(optionRoot);
                                       // Separator between options, not after the last one
                                       if (index != options.size() - 1) {
                                          // Example: three options give row, divider, row,
                                          // divider, row.
                                          optionContainer.addView(View.inflate(requireContext(), 2131558539, null));
                                       }
                                       // Skips the throw below, which is reached only when an
                                       // option lookup failed.
                                       continue;
                                    }
                                 }
                              }
                           }

                           // getResourceName turns missingId into its resource name for the
                           // message.
                           String message = "Missing required view with ID: ".concat(optionView.getResources().getResourceName(missingId));
                           throw new NullPointerException(message);
                        }

                        // Added only after the option loop completes, so a card that failed
                        // partway is never added.
                        this.getBinding().productList.addView(productBinding.root);
                        continue;
                     }
                  }
               }
            }
         }

         // Reached only when one of the five product child lookups failed.
         String message = "Missing required view with ID: ".concat(productView.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // Footer setup runs after the product loop, so it happens only when every card and row was
      // built without a missing view.
      ConstraintLayout footerRoot = this.getBinding().footer.b;
      Intrinsics.checkNotNullExpressionValue(footerRoot, "getRoot(...)");
      AppUtilsKt.setRoundOutline(footerRoot);
      ((ImageView) this.getBinding().footer.c).setImageDrawable(AppCompatResources.getDrawable(requireContext(), 2131230947));
      this.getBinding().footer.d.setText(getString(2131952104));
      // SettingsClickListener2 variant 0 goes to footer.b and variant 1 goes to closeButton.
      this.getBinding().footer.b.setOnClickListener(new SettingsClickListener2(this, 0));
      FragmentStoreBinding binding = this.getBinding();
      SettingsClickListener2 closeListener = new SettingsClickListener2(this, 1);
      binding.closeButton.setOnClickListener(closeListener);
   }

   /**
    * Same lookup as in the other fragments: the delegate's value for the single property
    * reference, null-checked so that a null binding throws.
    */
   public final FragmentStoreBinding getBinding() {
      KProperty property = delegatedProperties[0];
      FragmentStoreBinding binding = (FragmentStoreBinding) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }
}
