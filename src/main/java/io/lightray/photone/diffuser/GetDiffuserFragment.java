/*
 * Shows a comparison screen with an accessory card and a paper card, each listing four points
 * marked with a check or a cross. Navigation arguments are read lazily through NavArgsLazy, and
 * their paperFirst flag decides the card order. onViewCreated applies insets, rounds both card
 * outlines, reorders the cards when asked, fills the point rows and logs a display event. It then
 * attaches one listener to each of the dismiss, accessory and paper buttons.
 */
package io.lightray.photone.diffuser;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import databinding.GetDiffuserBinding;

import diffuserui.GetDiffuserBindingFactory;
import diffuserui.GetDiffuserClickListener;
import diffuserui.GetDiffuserFragmentArgs;

import app.settings.ViewBindingDelegate;

import app.analytics.Analytics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import app.main.helpers.AppUtilsKt;

import androidx.navigation.NavArgsLazy;

import args.FragmentArgumentsProvider;

import static app.onboarding.OnboardingUtils.checkNotNull;
import static app.onboarding.OnboardingUtils.checkNotNullMustNot;
import static app.onboarding.OnboardingUtils.checkNotNullParameter;
import static app.onboarding.OnboardingUtils.viewBinding;

public final class GetDiffuserFragment extends Fragment {

    public final ViewBindingDelegate binding;

    /**
     * Despite its name, this field lazily yields GetDiffuserFragmentArgs built from the fragment's
     * arguments; it is first read in onViewCreated.
     */
    public final NavArgsLazy viewModel;
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(GetDiffuserFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentGetDiffuserBinding;", 0)};

    public GetDiffuserFragment() {
        super(2131558457);
        this.binding = viewBinding(this, GetDiffuserBindingFactory.INSTANCE);
        // The provider gives NavArgsLazy access to this fragment's argument bundle when the value
        // is first requested.
        this.viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GetDiffuserFragmentArgs.class), new FragmentArgumentsProvider(1, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        checkNotNullParameter("view", view);
        View safeAreaView = getBinding().safeArea;
        checkNotNullMustNot("safeArea", safeAreaView);
        DeviceInfo.applyInsets(this, safeAreaView);
        ConstraintLayout accessoryCard = getBinding().accessoryCard;
        checkNotNullMustNot("accessoryCard", accessoryCard);
        // Both cards get the same rounded outline, before any reordering, so their position does
        // not affect it.
        AppUtilsKt.setRoundOutline(accessoryCard);
        ConstraintLayout paperCard = getBinding().paperCard;
        checkNotNullMustNot("paperCard", paperCard);
        AppUtilsKt.setRoundOutline(paperCard);
        // Show the paper card before the accessory card
        if (((GetDiffuserFragmentArgs) this.viewModel.getValue()).paperFirst) {
            // All three views are removed first and then re-added. addView appends, so they come
            // back after any other children in the order paper, separator, accessory. When
            // paperFirst is false, the layout's own order stays.
            getBinding().cardContainer.removeView(getBinding().accessoryCard);
            getBinding().cardContainer.removeView(getBinding().separator);
            getBinding().cardContainer.removeView(getBinding().paperCard);
            getBinding().cardContainer.addView(getBinding().paperCard);
            getBinding().cardContainer.addView(getBinding().separator);
            getBinding().cardContainer.addView(getBinding().accessoryCard);
        }

        // All four accessory points get a check mark; their texts come from consecutive string
        // resources.
        getBinding().accessoryPoint1.icon.setText("✅");
        getBinding().accessoryPoint1.text.setText(getString(2131951852));
        getBinding().accessoryPoint2.icon.setText("✅");
        getBinding().accessoryPoint2.text.setText(getString(2131951853));
        getBinding().accessoryPoint3.icon.setText("✅");
        getBinding().accessoryPoint3.text.setText(getString(2131951854));
        getBinding().accessoryPoint4.icon.setText("✅");
        getBinding().accessoryPoint4.text.setText(getString(2131951855));

        // The paper card has crosses on its first three points and a check only on the fourth.
        getBinding().paperPoint1.icon.setText("❌");
        getBinding().paperPoint1.text.setText(getString(2131951861));
        getBinding().paperPoint2.icon.setText("❌");
        getBinding().paperPoint2.text.setText(getString(2131951862));
        getBinding().paperPoint3.icon.setText("❌");
        getBinding().paperPoint3.text.setText(getString(2131951863));
        getBinding().paperPoint4.icon.setText("✅");
        getBinding().paperPoint4.text.setText(getString(2131951864));

        // This runs on every onViewCreated, so a recreated view logs the event again.
        Analytics.INSTANCE.logEvent("Get Diffuser Screen displayed");
        // One shared listener class serves all three buttons; the index passed with the fragment
        // tells it which button it is attached to.
        getBinding().dismissButton.setOnClickListener(new GetDiffuserClickListener(this, 0));
        getBinding().accessoryButton.setOnClickListener(new GetDiffuserClickListener(this, 1));
        getBinding().paperButton.setOnClickListener(new GetDiffuserClickListener(this, 2));
    }

    public final GetDiffuserBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        GetDiffuserBinding value = (GetDiffuserBinding) this.binding.getValue(this, property);
        checkNotNull(value);
        return value;
    }
}
