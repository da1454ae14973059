/*
 * Lists help guides, each with an English slug and an optional German slug, and builds a guide's
 * web address from the slug that matches the app language. getUrl and getLocalizedSlug need the
 * app language in OnboardingUtils to be initialized; otherwise they throw.
 */
package io.lightray.photone.models;

import app.onboarding.OnboardingUtils;

import app.language.AppLanguage;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import static app.onboarding.OnboardingUtils.throwUninitializedProperty;

@Keep
public enum Guide {
    GUIDE_OVERVIEW("guides", "guides-de"),
    COMMON_MISTAKES("common-mistakes", "die-haeufigsten-fehler"),
    DIFFUSER_REQUIRED("diffuser-required", "diffusor-benoetigt"),
    CHOOSE_LIGHT_SOURCE_SETTING("choosing-the-correct-light-source-setting", "die-richtige-lichtquelle-einstellen"),
    DIFFERENT_INTENSITY_SENSORS("different-light-intensity-sensors", "verschiedene-lichtintensitaet-sensoren"),
    PRO_SETTINGS("pro-settings-explained", "pro-settings-erklaert"),
    CALIBRATE_PHOTONE("how-to-calibrate-photone", "anleitung-zur-kalibrierung"),
    /**
     * The only entry without a German slug, so German users get the English one.
     */
    FIX_PEAKING_ALS("how-to-fix-sensor-limitation", null),
    UNAVAILABLE_ON_YOUR_DEVICE("unavailable-on-your-device", "auf-deinem-gerat-nicht-verfugbar");

    private final String deName;
    private final String enName;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    Guide(String enName, String deName) {
        this.enName = enName;
        this.deName = deName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    private final String getLocalizedSlug() {
        AppLanguage appLanguage = OnboardingUtils.appLanguage;
        if (appLanguage == null) {
            throwUninitializedProperty("appLanguage");
            throw null;
        }
        // The German slug is used only when the language is DE and one exists; any other language,
        // or a missing German slug, gives enName.
        String deName = (appLanguage != AppLanguage.DE || this.deName == null) ? this.enName : this.deName;
        return deName == null ? this.enName : deName;
    }

    public final String getUrl() {
        String str;
        String localizedSlug = getLocalizedSlug();
        // The overview sits directly under the base address, and every other guide sits under
        // /guides. For example, COMMON_MISTAKES in English gives base +
        // "/guides/common-mistakes/", and GUIDE_OVERVIEW in German gives base + "/guides-de/".
        if (this == GUIDE_OVERVIEW) {
            str = "";
        } else {
            str = "/guides";
        }
        return "https://guides.example" + str + "/" + localizedSlug + "/";
    }
}
