/*
 * Lets the user pick a diffuser from four options and applies the choice through LightController.
 * onViewCreated attaches a click listener to each option view. selectDiffuser is the entry point:
 * it either sets the mode at once and navigates back, or first shows a confirmation dialog. All
 * view access goes through getBinding, which reads the view-binding delegate and so only works
 * while the fragment's view exists.
 */
package io.lightray.photone.diffuser;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import diffuserui.ConfirmDiffuserClickListener;
import diffuserui.DiffuserDialogClickListener;
import diffuserui.DiffuserSelectionBindingFactory;
import diffuserui.DiffuserSelectionClickListener;

import app.settings.ViewBindingDelegate;

import databinding.DiffuserSelectionBinding;

import android.view.View;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.main.helpers.AppUtilsKt;

import app.camera.state.LightController;

import config.AccessoryModel;

import analytics.AnalyticsTracker;

import app.camera.model.AccessoryMode;

import static app.onboarding.OnboardingUtils.checkNotNull;
import static app.onboarding.OnboardingUtils.checkNotNullMustNot;
import static app.onboarding.OnboardingUtils.checkNotNullParameter;
import static app.onboarding.OnboardingUtils.viewBinding;

public final class DiffuserSelectionFragment extends Fragment {

    public final ViewBindingDelegate binding;
    /**
     * Holds the single property reference that getBinding passes to the binding delegate's
     * getValue.
     */
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(DiffuserSelectionFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentDiffuserSelectionBinding;", 0)};

    public DiffuserSelectionFragment() {
        // Fragment(int) inflates this layout resource as the fragment's view, which the binding
        // factory then binds.
        super(2131558456);
        this.binding = viewBinding(this, DiffuserSelectionBindingFactory.INSTANCE);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        checkNotNullParameter("view", view);
        View viewScrollView = getBinding().safeArea;
        checkNotNullMustNot("safeArea", viewScrollView);
        // Insets go to the safe-area view rather than to the fragment's root view.
        DeviceInfo.applyInsets(this, viewScrollView);
        // Each option gets its own listener instance, told apart by the integer passed with the
        // fragment; the four options use 0 to 3.
        getBinding().noDiffuserOption.setOnClickListener(new DiffuserSelectionClickListener(this, 0));
        getBinding().paperOption.setOnClickListener(new DiffuserSelectionClickListener(this, 1));
        getBinding().accessoryOption.setOnClickListener(new DiffuserSelectionClickListener(this, 2));
        getBinding().getDiffuserOption.setOnClickListener(new DiffuserSelectionClickListener(this, 3));
    }

    public final DiffuserSelectionBinding getBinding() {
        KProperty kProperty = $$delegatedProperties[0];
        // The binding is read from the delegate on every call, not cached here, and checked as
        // non-null before it is returned.
        DiffuserSelectionBinding binding = (DiffuserSelectionBinding) this.binding.getValue(this, kProperty);
        checkNotNull(binding);
        return binding;
    }

    /**
     * The dialog appears only when intensity is scaled and the chosen mode differs from the
     * current one. Picking the current mode, or any mode while intensity is not scaled, sets it at
     * once and navigates back. In the dialog path nothing is set here:
     * ConfirmDiffuserClickListener receives the mode and the negative button gets its own
     * listener.
     */
    public final void selectDiffuser(AccessoryMode accessoryMode) {
        AnalyticsTracker.ensureInitialized();
        // Ask for confirmation before switching to another diffuser
        if (LightController.isIntensityScaled() && LightController.diffuser != accessoryMode) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireContext(), 2132017154);
            dialog.setTitle(getString(2131951812));
            dialog.setMessage(getString(2131951810));
            Object[] args = new Object[1];
            // The chosen mode's accessory model supplies a full-name string resource, which fills
            // the single format argument of the positive button label.
            AccessoryModel accessoryModel = AnalyticsTracker.fromAccessoryMode(accessoryMode);
            checkNotNullMustNot("getString(...)", args[0] = requireContext().getString(accessoryModel.fullNameRes));
            String message = getString(2131951811, args);
            ConfirmDiffuserClickListener listener = new ConfirmDiffuserClickListener(this, accessoryMode);
            dialog.setPositiveButton(message, listener);
            dialog.setNegativeButton(getString(2131951826), new DiffuserDialogClickListener(0, this));
            // The method returns without navigating, so the screen stays until a dialog button is
            // handled.
            AppUtilsKt.showCenteredDialog(dialog.create());
            return;
        }
        LightController.setDiffuser(accessoryMode);
        DeviceInfo.navigateBack(this);
    }
}
