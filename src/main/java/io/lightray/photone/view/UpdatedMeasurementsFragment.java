package io.lightray.photone.view;

import E4.q_2;

import I4.a_2;
import I4.b_2;

import K4.s_2;
import kotlin.jvm.internal.Intrinsics;

import S4.j_2;

import T4.C_2;
import T4.D_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c3.h_2;

import e0.E_2;

import j5.o_2;
import j5.u_2;

import java.util.List;

import m0.i_2;

import q5.g_2;

import r4.p_2;

import app.camera.model.LightSourceType;

public final class UpdatedMeasurementsFragment extends E_2 {
   // Property reference backing the view-binding delegate
   public static final g_2[] delegatedProperties;
   public final j_2 bindingDelegate;
   public final i_2 argsDelegate;

   static {
      o_2 bindingProperty = new o_2(UpdatedMeasurementsFragment.class, "get_binding()Lio/lightray/photone/databinding/FragmentUpdatedMeasurementsBinding;");
      (u_2.a).getClass();
      delegatedProperties = new g_2[]{bindingProperty};
   }

   public UpdatedMeasurementsFragment() {
      super(2131558463);
      this.bindingDelegate = s_2.Q(this, D_2.t);
      this.argsDelegate = new i_2(u_2.a(T4.E_2.class), new p_2(4, this));
   }

   public final q_2 getBinding() {
      g_2 property = delegatedProperties[0];
      q_2 binding = (q_2) this.bindingDelegate.a(this, property);
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   @Override
   public final void M(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      View safeArea = this.getBinding().h;
      Intrinsics.checkNotNullExpressionValue(safeArea, "safeArea");
      h_2.r(this, safeArea);
      List allMeasurements = b_2.a;
      // Rows d, e and f are fixed to FL_BLUE, LED_FS_RED and FL_ACTINIC, in that order. Each row
      // takes its image from e and its title from resource b.
      a_2 measurement = b_2.a(LightSourceType.FL_BLUE);
      this.getBinding().d.b.setImageDrawable(measurement.e);
      this.getBinding().d.e.setText(this.o(measurement.b));
      TextView detailView = this.getBinding().d.d;
      Number detailRes = measurement.c;
      // The detail resource is optional. When it is null, the text is set to null, which leaves
      // the row's detail empty.
      detailView.setText(detailRes != null ? this.o(detailRes.intValue()) : null);
      ImageView badge = this.getBinding().d.c;
      // Visibility 0 (VISIBLE) shows the c view; all three rows do this.
      badge.setVisibility(View.VISIBLE);
      measurement = b_2.a(LightSourceType.LED_FS_RED);
      this.getBinding().e.b.setImageDrawable(measurement.e);
      this.getBinding().e.e.setText(this.o(measurement.b));
      detailView = this.getBinding().e.d;
      detailRes = measurement.c;
      detailView.setText(detailRes != null ? this.o(detailRes.intValue()) : null);
      this.getBinding().e.c.setVisibility(View.VISIBLE);
      measurement = b_2.a(LightSourceType.FL_ACTINIC);
      this.getBinding().f.b.setImageDrawable(measurement.e);
      this.getBinding().f.e.setText(this.o(measurement.b));
      detailView = this.getBinding().f.d;
      detailRes = measurement.c;
      detailView.setText(detailRes != null ? this.o(detailRes.intValue()) : null);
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
