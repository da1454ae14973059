/*
 * Builds a four-page diffuser instruction pager. Each page gets a title, headline, description and
 * image from resources, and the list goes into a PagesAdapter on a horizontal ViewPager2. A
 * TabLayoutMediator ties the tab indicators to the pages, and an InstructionsPageCallback is
 * registered for page changes. The next and skip buttons get InstructionsClickListener codes 0 and
 * 1. All view access goes through getBinding, which reads a delegate keyed by the property
 * reference built in the static block.
 */
package io.lightray.photone.diffuser;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import app.bindings.DiffuserInstructionsBinding;

import app.diffuser.InstructionPage;
import app.diffuser.InstructionsBindingFactory;
import app.diffuser.InstructionsClickListener;

import app.pager.InstructionsPageCallback;

import androidx.appcompat.content.res.AppCompatResources;

import app.util.CameraUtils;

import com.google.android.material.tabs.TabLayoutMediator;

import app.onboarding.OnboardingUtils;
import app.settings.ViewBindingDelegate;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import app.tabs.config.TabConfigurator;

import kotlin.reflect.KProperty;

import calibration.PagesAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class DiffuserInstructionsFragment extends Fragment {

   public final ViewBindingDelegate bindingDelegate;
   public static final KProperty[] bindingProperties;
   public DiffuserInstructionsFragment() {
      // Passes the content layout to Fragment's layout constructor.
      super(2131558454);
      this.bindingDelegate = OnboardingUtils.viewBinding(this, InstructionsBindingFactory.INSTANCE);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      OnboardingUtils.checkNotNullParameter("view", view);
      View safeArea = this.getBinding().safeArea;
      OnboardingUtils.checkNotNullMustNot("safeArea", safeArea);
      DeviceInfo.applyInsets(this, safeArea);
      // Fixed length of 4. Each slot is filled below in order, and the pager shows the pages in
      // that order.
      InstructionPage[] pageArray = new InstructionPage[4];
      Context context = this.requireContext();
      String firstTitle = context.getString(2131951792);
      // Each resolved string is checked with OnboardingUtils.checkNotNullMustNot, using the call
      // text as the label. The same pattern repeats for every text below.
      OnboardingUtils.checkNotNullMustNot("getString(...)", firstTitle);
      String firstHeadline = context.getString(2131951790);
      OnboardingUtils.checkNotNullMustNot("getString(...)", firstHeadline);
      String firstDescription = context.getString(2131951791);
      OnboardingUtils.checkNotNullMustNot("getString(...)", firstDescription);
      // AppCompatResources.getDrawable can return null, and the result goes into InstructionPage
      // as it is.
      Drawable firstImage = AppCompatResources.getDrawable(context, 2131230898);
      pageArray[0] = new InstructionPage(firstTitle, firstHeadline, firstDescription, firstImage);
      // The first three pages share one title resource. Only the fourth page uses a different one.
      String secondTitle = context.getString(2131951792);
      OnboardingUtils.checkNotNullMustNot("getString(...)", secondTitle);
      String secondHeadline = context.getString(2131951793);
      OnboardingUtils.checkNotNullMustNot("getString(...)", secondHeadline);
      String secondDescription = context.getString(2131951794);
      OnboardingUtils.checkNotNullMustNot("getString(...)", secondDescription);
      Drawable secondImage = AppCompatResources.getDrawable(context, 2131230899);
      pageArray[1] = new InstructionPage(secondTitle, secondHeadline, secondDescription, secondImage);
      String thirdTitle = context.getString(2131951792);
      OnboardingUtils.checkNotNullMustNot("getString(...)", thirdTitle);
      String thirdHeadline = context.getString(2131951795);
      OnboardingUtils.checkNotNullMustNot("getString(...)", thirdHeadline);
      String thirdDescription = context.getString(2131951796);
      OnboardingUtils.checkNotNullMustNot("getString(...)", thirdDescription);
      Drawable thirdImage = AppCompatResources.getDrawable(context, 2131230900);
      pageArray[2] = new InstructionPage(thirdTitle, thirdHeadline, thirdDescription, thirdImage);
      String fourthTitle = context.getString(2131951802);
      OnboardingUtils.checkNotNullMustNot("getString(...)", fourthTitle);
      String fourthHeadline = context.getString(2131951797);
      OnboardingUtils.checkNotNullMustNot("getString(...)", fourthHeadline);
      String fourthDescription = context.getString(2131951798);
      OnboardingUtils.checkNotNullMustNot("getString(...)", fourthDescription);
      Drawable fourthImage = AppCompatResources.getDrawable(context, 2131230901);
      pageArray[3] = new InstructionPage(fourthTitle, fourthHeadline, fourthDescription, fourthImage);
      List pages = CameraUtils.asList(pageArray);
      PagesAdapter adapter = new PagesAdapter(1, pages);
      this.getBinding().pager.setAdapter(adapter);
      // 0 is ViewPager2.ORIENTATION_HORIZONTAL, so the pages swipe sideways.
      this.getBinding().pager.setOrientation(0);
      DiffuserInstructionsBinding tabBinding = this.getBinding();
      DiffuserInstructionsBinding pagerBinding = this.getBinding();
      TabConfigurator configurator = new TabConfigurator(14);
      TabLayout tabLayout = tabBinding.tabLayout;
      ViewPager2 pager = pagerBinding.pager;
      // attach needs the pager's adapter to be set already, which is why it comes after
      // setAdapter. It creates one tab per page, with TabConfigurator setting up each tab, and
      // keeps the selected tab and the current page in step.
      new TabLayoutMediator(tabLayout, pager, configurator).attach();
      DiffuserInstructionsBinding callbackBinding = this.getBinding();
      InstructionsPageCallback callback = new InstructionsPageCallback(this);
      // Registers the callback in the pager's page change callback list
      callbackBinding.pager.registerOnPageChangeCallback(callback);
      DiffuserInstructionsBinding binding = this.getBinding();
      // Next gets code 0 and skip gets code 1.
      binding.nextButton.setOnClickListener(new InstructionsClickListener(this, 0));
      binding = this.getBinding();
      binding.skipButton.setOnClickListener(new InstructionsClickListener(this, 1));
   }

   /**
    * Fetches the binding from the delegate, keyed by the static property reference, and checks it
    * with OnboardingUtils.checkNotNull before returning it.
    */
   public final DiffuserInstructionsBinding getBinding() {
      KProperty property = bindingProperties[0];
      DiffuserInstructionsBinding binding = (DiffuserInstructionsBinding)this.bindingDelegate.getValue(this, property);
      OnboardingUtils.checkNotNull(binding);
      return binding;
   }

   static {
      // A reference to a _binding property, used only as the key for bindingDelegate.getValue.
      PropertyReference1Impl bindingReference = new PropertyReference1Impl(DiffuserInstructionsFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentDiffuserInstructionsBinding;", 0);
      bindingProperties = new KProperty[]{bindingReference};
   }
}
