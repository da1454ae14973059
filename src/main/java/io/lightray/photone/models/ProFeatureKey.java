/*
 * Names the pro features and maps each to a fixed trigger string returned by getTriggerName;
 * getEntries gives the constants as a list in declaration order.
 */
package io.lightray.photone.models;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

@Keep
public enum ProFeatureKey {
    KELVIN_KEY("kelvin"),
    PRO_GUIDES_KEY("pro-guides"),
    PRO_SETTINGS_KEY("pro-settings"),
    PRO_SUPPORT_KEY("pro-support"),
    PRO_BACKER_KEY("pro-backer");

    /**
     * The strings are lower case, hyphenated and distinct per constant, so any text match against
     * them depends on exact spelling.
     */
    private final String triggerName;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    ProFeatureKey(String triggerName) {
        this.triggerName = triggerName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getTriggerName() {
        return this.triggerName;
    }
}
