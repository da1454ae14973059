/*
 * Pairs a peak value with the date, as yyyy-MM-dd, on which the object was created; both are fixed
 * after construction.
 */
package io.lightray.photone.models;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static app.onboarding.OnboardingUtils.checkNotNullMustNot;

@Keep
public final class PeakDataModel {
    private final String lastUpdated;
    private final double peak;

    public PeakDataModel(double peak) {
        this.peak = peak;
        // The stamp holds no time of day, so two readings taken on the same day carry the same
        // date.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN).format(new Date());
        checkNotNullMustNot("format(...)", format);
        this.lastUpdated = format;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final double getPeak() {
        return this.peak;
    }
}
