/*
 * Fills three fixed rows with the StoreCatalog options for FL_BLUE, LED_FS_RED and FL_ACTINIC, in
 * that order. Each row shows the option's image, its title, an optional detail and a badge made
 * visible. Three UpdatedMeasurementsClickListener variants handle done, learn more and close. The
 * close button's visibility follows the showCloseButton navigation argument, which NavArgsLazy
 * reads on first use.
 */
package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import io.lightray.photone.databinding.FragmentUpdatedMeasurementsBinding;

import catalog.StoreOption;
import catalog.StoreCatalog;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import androidx.navigation.NavArgsLazy;

import args.FragmentArgumentsProvider;

import app.camera.model.LightSourceType;

public final class UpdatedMeasurementsFragment extends Fragment {
   // Property reference backing the view-binding delegate
   public static final KProperty[] delegatedProperties;
   public final ViewBindingDelegate bindingDelegate;
   public final NavArgsLazy argsDelegate;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(UpdatedMeasurementsFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentUpdatedMeasurementsBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public UpdatedMeasurementsFragment() {
      super(2131558463);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, UpdatedMeasurementsBindingFactory.INSTANCE);
      // FragmentArgumentsProvider variant 4 supplies UpdatedMeasurementsFragmentArgs.
      this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(UpdatedMeasurementsFragmentArgs.class), new FragmentArgumentsProvider(4, this));
   }

   /**
    * Throws instead of returning null when the delegate has no binding.
    */
   public final FragmentUpdatedMeasurementsBinding getBinding() {
      KProperty property = delegatedProperties[0];
      FragmentUpdatedMeasurementsBinding binding = (FragmentUpdatedMeasurementsBinding) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().safeArea;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      List allMeasurements = StoreCatalog.items;
      // Each lookup's result is used without a null check, so StoreCatalog.option must return an
      // option for all three types.
      StoreOption measurement = StoreCatalog.option(LightSourceType.FL_BLUE);
      this.getBinding().firstRow.image.setImageDrawable(measurement.image);
      this.getBinding().firstRow.title.setText(getString(measurement.title));
      TextView detailView = this.getBinding().firstRow.detail;
      Number detailRes = measurement.detail;
      // detail is an optional resource ID. When present it is resolved with getString; when null
      // the TextView gets null, which shows empty text.
      detailView.setText(detailRes != null ? getString(detailRes.intValue()) : null);
      ImageView badge = this.getBinding().firstRow.badge;
      // Every row's badge is set VISIBLE here, whatever the layout declares.
      badge.setVisibility(View.VISIBLE);
      // The same steps repeat for the second and third rows. measurement and detailView are
      // reassigned before use, so each row reads only its own option.
      measurement = StoreCatalog.option(LightSourceType.LED_FS_RED);
      this.getBinding().secondRow.image.setImageDrawable(measurement.image);
      this.getBinding().secondRow.title.setText(getString(measurement.title));
      detailView = this.getBinding().secondRow.detail;
      detailRes = measurement.detail;
      detailView.setText(detailRes != null ? getString(detailRes.intValue()) : null);
      this.getBinding().secondRow.badge.setVisibility(View.VISIBLE);
      measurement = StoreCatalog.option(LightSourceType.FL_ACTINIC);
      this.getBinding().thirdRow.image.setImageDrawable(measurement.image);
      this.getBinding().thirdRow.title.setText(getString(measurement.title));
      detailView = this.getBinding().thirdRow.detail;
      detailRes = measurement.detail;
      detailView.setText(detailRes != null ? getString(detailRes.intValue()) : null);
      this.getBinding().thirdRow.badge.setVisibility(View.VISIBLE);
      // Listener variants 0 and 1 go to done and learn more; variant 2 goes to close below.
      FragmentUpdatedMeasurementsBinding binding = this.getBinding();
      UpdatedMeasurementsClickListener listener = new UpdatedMeasurementsClickListener(this, 0);
      binding.doneButton.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new UpdatedMeasurementsClickListener(this, 1);
      binding.learnMoreButton.setOnClickListener(listener);
      binding = this.getBinding();
      int visibility = View.VISIBLE;
      // Example: showCloseButton false gives GONE, so the button takes no space; true keeps
      // VISIBLE.
      if (!((UpdatedMeasurementsFragmentArgs) this.argsDelegate.getValue()).showCloseButton) {
         visibility = View.GONE;
      }

      binding.closeButton.setVisibility(visibility);
      binding = this.getBinding();
      listener = new UpdatedMeasurementsClickListener(this, 2);
      // The close listener is attached in both cases; while the button is GONE it cannot receive
      // clicks.
      binding.closeButton.setOnClickListener(listener);
   }
}
