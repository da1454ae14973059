/*
 * Handles clicks for two StoreFragment actions, chosen by type. A type of 0 records a guide-opened
 * event and navigates to the guide starting at CHOOSE_LIGHT_SOURCE_SETTING; any other value shows
 * DeviceInfo for the fragment.
 */
package app.main.tour;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.main.helpers.AppUtilsKt;
import device.DeviceInfo;
import io.lightray.photone.models.Guide;
import io.lightray.photone.view.StoreFragment;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 is matched, and every other value takes the default branch.
     */
    public final int type;
    public final StoreFragment storeFragment;

    public SettingsClickListener2(StoreFragment storeFragment, int type) {
        this.type = type;
        this.storeFragment = storeFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.storeFragment, "this$0");
                AnalyticsTracker.onGuideOpened();
                Guide initialGuide = Guide.CHOOSE_LIGHT_SOURCE_SETTING;
                Intrinsics.checkNotNullParameter(initialGuide, "initialGuide");
                GuideDirections guideDirections = new GuideDirections(initialGuide);
                // findNavController needs the fragment to sit under a navigation host, otherwise
                // it throws before navigateSafely runs.
                AppUtilsKt.navigateSafely(NavHostFragment.findNavController(this.storeFragment), guideDirections);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.storeFragment, "this$0");
                DeviceInfo.show(this.storeFragment);
                return;
        }
    }
}
