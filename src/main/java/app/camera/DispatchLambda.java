/*
 * Function1 whose behaviour is picked by caseIndex. Indexes 0 and 1 turn a millisecond Long into
 * formatted time followed by the raw number. Index 2 opens a page for an Activity, 3 logs a
 * referral and opens a share sheet, and any other index tests a reflected Field.
 */
package app.camera;

import android.app.Activity;

import app.main.helpers.AppUtilsKt;
import analytics.AnalyticsTracker;
import common.IntentLauncher;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DispatchLambda implements Function1 {
    public final int caseIndex;
    public DispatchLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }
    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // A null Long fails checkNotNull; for example, 1500 gives the formatTimeMillis
                // text followed by " (1500)".
                Long millis = (Long) obj;
                Intrinsics.checkNotNull(millis);
                return AppUtilsKt.formatTimeMillis(millis) + " (" + millis + ")";
            case 1:
                Long millis2 = (Long) obj;
                Intrinsics.checkNotNull(millis2);
                return AppUtilsKt.formatTimeMillis(millis2) + " (" + millis2 + ")";
            case 2:
                Activity activity = (Activity) obj;
                IntentLauncher.openPage("/photone-android-out-of-beta/", "out-of-beta-screen", activity, false);
                return unit;
            case 3:
                Activity activity2 = (Activity) obj;
                AnalyticsTracker.trackReferral();
                IntentLauncher.openShareSheet(activity2, "refer-a-friend");
                return unit;
            default:
                Field field = (Field) obj;
                // Returns a Boolean: true when the field's string form contains ".TYPE_".
                return StringsKt.contains(String.valueOf(field), ".TYPE_", false);
        }
    }
}
