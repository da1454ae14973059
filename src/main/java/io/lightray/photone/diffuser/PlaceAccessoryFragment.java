/*
 * Shows help for placing an accessory, with a tutorial video and a hint text. onViewCreated
 * records in the app preferences that the help was shown and picks the video by night mode. It
 * then chooses a sensor point: a fixed point for one device marketing name, otherwise a point
 * stored in settings, otherwise none. A known point is drawn as a crosshair overlay with one hint
 * text; with no point, a different hint and help label appear. onResume starts playback each time
 * the fragment resumes.
 */
package io.lightray.photone.diffuser;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import android.os.Bundle;

import databinding.PlaceAccessoryBinding;

import diffuserui.AccessoryCompletionListener;
import diffuserui.PlaceAccessoryBindingFactory;
import diffuserui.PlaceAccessoryClickListener;

import app.analytics.Analytics;

import app.settings.ViewBindingDelegate;

import app.storage.AppPreferences;

import app.preferences.PreferenceKeys;

import app.preferences.PreferenceKey;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import device.DeviceInfo;

import androidx.fragment.app.Fragment;
import overlay.CrosshairsOverlayView;

import io.lightray.photone.app.Photone;

import java.lang.ref.WeakReference;

import static app.onboarding.OnboardingUtils.areEqual;
import static app.onboarding.OnboardingUtils.checkNotNull;
import static app.onboarding.OnboardingUtils.checkNotNullMustNot;
import static app.onboarding.OnboardingUtils.checkNotNullParameter;
import static app.onboarding.OnboardingUtils.viewBinding;
import static app.onboarding.OnboardingUtils.throwUninitializedProperty;

public final class PlaceAccessoryFragment extends Fragment {

    public final ViewBindingDelegate binding;
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(PlaceAccessoryFragment.class, "_binding", "get_binding()Lio/lightray/photone/databinding/FragmentPlaceAccessoryBinding;", 0)};

    public PlaceAccessoryFragment() {
        super(2131558460);
        this.binding = viewBinding(this, PlaceAccessoryBindingFactory.INSTANCE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs after onViewCreated has set the video URI, so playback starts or continues
        // whenever the fragment returns to the foreground.
        getBinding().videoView.start();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        checkNotNullParameter("view", view);
        View safeArea = getBinding().safeArea;
        checkNotNullMustNot("safeArea", safeArea);
        DeviceInfo.applyInsets(this, safeArea);
        Analytics.INSTANCE.logEvent("Accessory Placement Help displayed");
        // Remember that the placement help has been shown
        PreferenceKey key = PreferenceKeys.placeAccessoryShown;
        SharedPreferences preferences = AppPreferences.appPreferences;
        // appPreferences must be initialized before this view is created; a null value ends in an
        // exception here.
        if (preferences == null) {
            throwUninitializedProperty("appPreferences");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key.name, true);
        // apply commits the flag to memory at once and writes it to disk asynchronously.
        editor.apply();
        WeakReference weakReference = Photone.instanceRef;
        // The tutorial video depends on the night mode
        int videoId = (AnalyticsTracker.getAppContext().getResources().getConfiguration().uiMode & 48) == 32 ? 2131886080 : 2131886082;
        getBinding().videoView.setVideoURI(Uri.parse("android.resource://" + AnalyticsTracker.getAppContext().getPackageName() + "/" + videoId));
        // Places the video surface on top of its window, so it draws above the fragment's other
        // views.
        getBinding().videoView.setZOrderOnTop(true);
        getBinding().videoView.setOnCompletionListener(new AccessoryCompletionListener(1, this));

        String model = DeviceInfo.marketingName(DeviceInfo.normalizeModel(Build.MODEL));
        // Only one marketing name gets a fixed point, and that point takes precedence over any
        // stored one.
        boolean isGalaxyS10Plus = areEqual(model, "Galaxy S10+");
        PointF overridePoint = null;
        if (isGalaxyS10Plus) { overridePoint = new PointF(875.4F, 67.9F); }
        PointF storedPoint = app.settings.AppPreferences.getStoredPoint();
        // 8 is View.GONE and 0 is View.VISIBLE, so the sensor button shows only when there is no
        // fixed point and a stored point exists. On the matching device with a stored point it is
        // hidden; on any other device with a stored point it shows.
        getBinding().sensorButton.setVisibility((overridePoint != null || storedPoint == null) ? 8 : 0);
        // With no point at all, the help button and the tutorial text switch to the no-point
        // variant and no overlay is added.
        if (overridePoint == null && storedPoint == null) {
            getBinding().helpButton.setText(getString(2131952052));
            getBinding().tutorialText.setText(getString(2131952056)
                    + "\n\n" + getString(2131952055));
        } else {
            Context context = requireContext();
            // The fixed point wins; otherwise the stored point is used, which is non-null here
            // because at least one of the two is set.
            if (overridePoint == null) {
                checkNotNull(storedPoint);
                overridePoint = storedPoint;
            }
            FrameLayout container = getBinding().crosshairsOverlayContainer;
            checkNotNullMustNot("crosshairsOverlayContainer", container);
            // The overlay is built at the chosen point, receives the container it is then added
            // to, and is passed false for both flags.
            CrosshairsOverlayView crosshairsOverlayView = new CrosshairsOverlayView(context, overridePoint, false, container, false);
            getBinding().crosshairsOverlayContainer.addView(crosshairsOverlayView);
            getBinding().tutorialText.setText(getString(2131952056)
                    + "\n\n" + getString(2131952054));
        }

        // The indices 0, 1 and 2 tell the shared listener class whether it serves the sensor, help
        // or continue button.
        getBinding().sensorButton.setOnClickListener(new PlaceAccessoryClickListener(this, 0));
        getBinding().helpButton.setOnClickListener(new PlaceAccessoryClickListener(this, 1));
        getBinding().continueButton.setOnClickListener(new PlaceAccessoryClickListener(this, 2));
    }

    public final PlaceAccessoryBinding getBinding() {
        KProperty property = $$delegatedProperties[0];
        PlaceAccessoryBinding value = (PlaceAccessoryBinding) this.binding.getValue(this, property);
        checkNotNull(value);
        return value;
    }
}
