package io.lightray.photone.view;

import device.DeviceInfo;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import E4.q_2;

import I4.a_2;
import I4.b_2;

import kotlin.jvm.internal.Intrinsics;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import T4.C_2;
import T4.D_2;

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
      this.bindingDelegate = OnboardingUtils.viewBinding(this, D_2.t);
      this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(T4.E_2.class), new FragmentArgumentsProvider(4, this));
   }

   public final q_2 getBinding() {
      KProperty property = delegatedProperties[0];
      q_2 binding = (q_2) this.bindingDelegate.getValue(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().h;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      DeviceInfo.applyInsets(this, safeArea);
      List allMeasurements = b_2.a;
      // Rows d, e and f are fixed to FL_BLUE, LED_FS_RED and FL_ACTINIC, in that order. Each row
      // takes its image from e and its title from resource b.
      a_2 measurement = b_2.a(LightSourceType.FL_BLUE);
      this.getBinding().d.b.setImageDrawable(measurement.e);
      this.getBinding().d.e.setText(getString(measurement.b));
      TextView detailView = this.getBinding().d.d;
      Number detailRes = measurement.c;
      // The detail resource is optional. When it is null, the text is set to null, which leaves
      // the row's detail empty.
      detailView.setText(detailRes != null ? getString(detailRes.intValue()) : null);
      ImageView badge = this.getBinding().d.c;
      // Visibility 0 (VISIBLE) shows the c view; all three rows do this.
      badge.setVisibility(View.VISIBLE);
      measurement = b_2.a(LightSourceType.LED_FS_RED);
      this.getBinding().e.b.setImageDrawable(measurement.e);
      this.getBinding().e.e.setText(getString(measurement.b));
      detailView = this.getBinding().e.d;
      detailRes = measurement.c;
      detailView.setText(detailRes != null ? getString(detailRes.intValue()) : null);
      this.getBinding().e.c.setVisibility(View.VISIBLE);
      measurement = b_2.a(LightSourceType.FL_ACTINIC);
      this.getBinding().f.b.setImageDrawable(measurement.e);
      this.getBinding().f.e.setText(getString(measurement.b));
      detailView = this.getBinding().f.d;
      detailRes = measurement.c;
      detailView.setText(detailRes != null ? getString(detailRes.intValue()) : null);
      this.getBinding().f.c.setVisibility(View.VISIBLE);
      // Listener variants 0 and 1 go to c and g; variant 2 goes to b below.
      q_2 binding = this.getBinding();
      C_2 listener = new C_2(this, 0);
      binding.c.setOnClickListener(listener);
      binding = this.getBinding();
      listener = new C_2(this, 1);
      binding.g.setOnClickListener(listener);
      binding = this.getBinding();
      // Button b is shown only when argument flag a is true and is otherwise GONE (8). Its
      // listener is attached either way.
      int visibility = View.VISIBLE;
      if (!((T4.E_2) this.argsDelegate.getValue()).a) {
         visibility = View.GONE;
      }

      binding.b.setVisibility(visibility);
      binding = this.getBinding();
      listener = new C_2(this, 2);
      binding.b.setOnClickListener(listener);
   }
}
