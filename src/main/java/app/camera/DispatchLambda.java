package app.camera;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import services.Globals;
import core.OutOfBetaRoute;
import app.main.helpers.AppUtilsKt;
import analytics.AnalyticsTracker;
import common.IntentLauncher;

import java.lang.reflect.Field;

import u5.Z_2;

/**
 * One class stands in for several lambdas. caseIndex picks the behaviour, and obj must have the
 * type that case casts to.
 */
public final class DispatchLambda implements i5.l_2 {
    public final int caseIndex;
    public DispatchLambda(int i) {
        this.caseIndex = i;
    }
    @Override
    public final Object j(Object obj) {
        Object unit = X4.k_2.a;
        switch (this.caseIndex) {
            case 0:
                // Cases 0 and 1 are identical. Each gives the formatted time followed by the raw
                // millis, for example "… (1500)".
                Long l = (Long) obj;
                Intrinsics.checkNotNull(l);
                return AppUtilsKt.formatTimeMillis(l) + " (" + l + ")";
            case 1:
                Long l2 = (Long) obj;
                Intrinsics.checkNotNull(l2);
                return AppUtilsKt.formatTimeMillis(l2) + " (" + l2 + ")";
            case 2:
                Activity activity = (Activity) obj;
                Z_2 scope = OutOfBetaRoute.scope;
                IntentLauncher.openPage("/photone-android-out-of-beta/", "out-of-beta-screen", activity, false);
                // The page and share cases return the unit value, not a result.
                return unit;
            case 3:
                Activity activity2 = (Activity) obj;
                AnalyticsTracker analyticsTracker = Globals.tracker;
                AnalyticsTracker.trackReferral();
                Z_2 scope2 = OutOfBetaRoute.scope;
                IntentLauncher.openShareSheet(activity2, "refer-a-friend");
                return unit;
            default:
                // Any index above 3 treats obj as a Field.
                Field field = (Field) obj;
                return s5.j_2.X(String.valueOf(field), ".TYPE_");
        }
    }
}
