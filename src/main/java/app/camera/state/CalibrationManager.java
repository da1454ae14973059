/*
 * Resolves the device calibration profile and announces it by posting event 21, whose payload is
 * the chosen profile or null. loadCalibration prefers the encrypted copy in app preferences. It
 * skips that copy when the last calibration date is older than 14 days or the stored version is
 * not "1.0.1". It then blocks on a remote fetch keyed by deviceEntryKey and saves a decodable
 * remote copy over the local one. It falls back to the local copy when the remote one is absent or
 * does not decode. computeComboFactor and hasSignificantChange compare two profiles through
 * products of their per-channel factors.
 */
package app.camera.state;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.PreferenceKey;

import android.content.SharedPreferences;

import codec.CalibrationDecoder;

import io.lightray.photone.core.calibration.CalibrationData;
import io.lightray.photone.core.calibration.CalibrationProfile;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.camera.model.AccessoryMode;
import app.camera.model.AwbChannel;
import app.camera.model.ExposureMode;
import app.camera.model.LightSourceType;
import app.camera.model.UnitConversionFactor;

import app.settings.ValidationException;

import app.preferences.PreferenceKeys;

import app.storage.AppPreferences;

import calibrationdata.CalibrationFetch;
import calibrationdata.CalibrationFetchResult;
import calibrationdata.FetchStatus;

import app.util.CameraUtils;

import app.logging.ErrorReporter;

import helpers.Events;

import events.Event;

public final class CalibrationManager {
    /**
     * Must be set before loadCalibration reaches the remote fetch; the checkNotNull calls there
     * throw when it is null.
     */
    public static String deviceEntryKey;
    public static final CalibrationManager INSTANCE = new CalibrationManager();

    /**
     * Multiplies four profile values: the channel slope m, the reference SMCF for the focus's
     * channel type, the unit conversion factor for focus, and the SMCF found under accessory,
     * focus and the light source's enum name. Example: m 2, reference 0.5, conversion 10 and SMCF
     * 1.2 give 12.0. If any of the four is absent, it reports a ValidationException and returns
     * null instead of throwing.
     */
    public static Double computeComboFactor(CalibrationProfile calibration, LightSourceType candidate, AccessoryMode accessory, UnitConversionFactor focus, AwbChannel channel) {
        CalibrationData channels = calibration.getChannels().get(channel);
        Double m = channels != null
                ? channels.getM()
                : null;

        Double refFocusSmcfs = calibration.getReference_smcfs().get(focus.channelType);
        Double focusUnitConversionFactor = calibration.getUnit_conversion_factors().get(focus);
        CalibrationData channels2 = calibration.getChannels().get(channel);
        Map<AccessoryMode, Map<UnitConversionFactor, Map<String, Double>>> smcfsByAccessory;
        Map<UnitConversionFactor, Map<String, Double>> smcfsByFocus;
        Map<String, Double> smcfsByLightSource;
        Double smcfs;
        // Each map level is checked in turn; a missing channel, accessory, focus or light source
        // entry leaves smcfs null.
        if (channels2 != null && (smcfsByAccessory = channels2.getSmcfs()) != null && (smcfsByFocus = smcfsByAccessory.get(accessory)) != null
                && (smcfsByLightSource = smcfsByFocus.get(focus)) != null) {
            smcfs = smcfsByLightSource.get(candidate.name());
        } else {
            smcfs = null;
        }
        if (m != null && refFocusSmcfs != null && focusUnitConversionFactor != null && smcfs != null) {
            return Double.valueOf(smcfs.doubleValue() * (focusUnitConversionFactor.doubleValue() * (refFocusSmcfs.doubleValue() * m.doubleValue())));
        } else {
            ErrorReporter.report(new ValidationException("ERROR: Couldn't create combo factor! Should never happen. m=" + m + ", ref_smcf=" + refFocusSmcfs + ", ucf=" + focusUnitConversionFactor + ", smcf=" + smcfs));
            return null;
        }
    }

    /**
     * Returns true at the first accessory and focus pair whose combo factors differ by more than
     * 5% relative to the new one. Pairs where either factor is null are skipped, so profiles that
     * share no complete entries compare as unchanged.
     */
    public static boolean hasSignificantChange(CalibrationProfile oldCalibration, CalibrationProfile newCalibration, LightSourceType lightSourceType) {
        for (AccessoryMode accessory : AccessoryMode.ENTRIES) {
            for (UnitConversionFactor focus : UnitConversionFactor.ENTRIES) {
                ExposureMode exposureMode = newCalibration.getExposureMode();
                Intrinsics.checkNotNullParameter(exposureMode, "exposureMode");
                // The channel follows the new profile's exposure mode and is used for both
                // profiles: AE mode always uses the AE channel, and any other mode uses the
                // focus's own image channel.
                AwbChannel channel = exposureMode == ExposureMode.AE ? AwbChannel.AE : focus.channelType.imageChannel;
                Double oldComboFactor = computeComboFactor(oldCalibration, lightSourceType, accessory, focus, channel);
                Double newComboFactor = computeComboFactor(newCalibration, lightSourceType, accessory, focus, channel);
                // Example: old 1.06 and new 1.00 give |1.06 − 1| = 0.06 > 0.05, so true; old 1.04
                // gives 0.04, so false. A new factor of 0 makes the ratio infinite and counts as a
                // change, unless the old one is also 0, where NaN fails the test.
                if (oldComboFactor != null && newComboFactor != null && Math.abs((oldComboFactor.doubleValue() / newComboFactor.doubleValue()) - 1) > 0.05d) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the whole decision on the calling thread and posts event 21 at the end on every path
     * that does not throw.
     */
    public static void loadCalibration(String curvesGroup) {
        PreferenceKey key = PreferenceKeys.ENCRYPTED_CALIBRATION;
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = AppPreferences.appPreferences;
        CalibrationProfile calibration = null;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }

        // contains separates "no local entry", where localString stays null, from a stored entry;
        // a stored null reads as the empty string.
        boolean contains = preferences.contains(key.name);
        String lightSourceName = "";
        String localString;
        if (contains) {
            SharedPreferences preferences2 = AppPreferences.appPreferences;
            if (preferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                throw null;
            }
            localString = preferences2.getString(key.name, "");
            if (localString == null) {
                localString = "";
            }
        } else {
            localString = null;
        }

        CalibrationProfile localCalibration;
        if (localString != null) {
            // localCalibrationExists below is false both when nothing is stored and when decode
            // returns null for the stored string.
            localCalibration = CalibrationDecoder.decode(localString, curvesGroup, "Local");
        } else {
            localCalibration = null;
        }

        // Loop counter for the light source search further down.
        int index = 0;
        boolean localCalibrationExists = localCalibration != null;
        // The cutoff is now minus 14 days: a calibration dated 20 days ago falls before it and
        // forces a reload, while one dated 3 days ago does not.
        long minDays = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14L);
        Date minCalibrationDate = new Date(minDays);
        // Read through app.settings.AppPreferences, a different class from the
        // app.storage.AppPreferences that holds the preferences used elsewhere here.
        Date lastCalibrationDate = app.settings.AppPreferences.getStoredDate();
        PreferenceKey key2 = PreferenceKeys.VERSION;
        Intrinsics.checkNotNullParameter(key2, "key");
        SharedPreferences preferences3 = AppPreferences.appPreferences;
        if (preferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // A missing version reads as "N/A", which never equals "1.0.1" and so forces a reload.
        String version = preferences3.getString(key2.name, "N/A");
        if (version == null) {
            version = "N/A";
        }

        boolean forceReload;
        if (!lastCalibrationDate.before(minCalibrationDate) && Intrinsics.areEqual(version, "1.0.1")) {
            forceReload = false;
        } else {
            forceReload = true;
        }

        // Every break load jumps straight to the event post at the end and skips the fetch.
        load:
        {
            // Without a forced reload, a decodable local copy is used directly. No local entry at
            // all means no fetch and a null payload. Only a stored string that does not decode
            // falls through to the fetch.
            if (!forceReload) {
                if (localCalibrationExists) {
                    calibration = localCalibration;
                    break load;
                }
                if (localString == null) {
                    break load;
                }
            }

            String entryKey = deviceEntryKey;
            Intrinsics.checkNotNull(entryKey);
            // Blocks the calling thread until the fetch returns its status and encrypted string.
            CalibrationFetchResult fetchResult = (CalibrationFetchResult) CameraUtils.runBlocking(new CalibrationFetch(entryKey, null));
            String remoteString = fetchResult.encryptedCalibration;
            // With no remote string and no local entry, calibration stays null. With a local
            // entry, a NOT_FOUND status is reported as an inconsistency, and the local copy is
            // still used when it decodes.
            if (remoteString == null) {
                if (localString != null) {
                    FetchStatus notFound = FetchStatus.NOT_FOUND;
                    FetchStatus status = fetchResult.status;
                    if (status == notFound) {
                        String entryKey2 = deviceEntryKey;
                        Intrinsics.checkNotNull(entryKey2);
                        String message = "CRITICAL: local entry found but nothing in Database! ".concat(entryKey2);
                        ErrorReporter.report(new ValidationException(message));
                    }
                    if (localCalibrationExists) {
                        calibration = localCalibration;
                    }
                }
            } else {
                CalibrationProfile remoteCalibration = CalibrationDecoder.decode(remoteString, curvesGroup, "Database");
                // A decodable remote profile is saved and returned whether or not the comparisons
                // below find a significant change.
                if (remoteCalibration != null) {
                    if (localCalibrationExists) {
                        Intrinsics.checkNotNull(localCalibration);
                        // The default light source is compared first; the stored light source is
                        // compared only when that finds no change.
                        if (!hasSignificantChange(localCalibration, remoteCalibration, CalibrationDefaults.LIGHT_SOURCE)) {
                            PreferenceKey lightSourceKey = PreferenceKeys.LIGHT_SOURCE;
                            Intrinsics.checkNotNullParameter(lightSourceKey, "key");
                            SharedPreferences preferences4 = AppPreferences.appPreferences;
                            if (preferences4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                                throw null;
                            }
                            if (preferences4.contains(lightSourceKey.name)) {
                                SharedPreferences preferences5 = AppPreferences.appPreferences;
                                if (preferences5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                                    throw null;
                                }
                                String storedName = preferences5.getString(lightSourceKey.name, "");
                                if (storedName != null) {
                                    lightSourceName = storedName;
                                }
                            } else {
                                // A null name, like an unknown one, makes the search below end
                                // with lightSource null, because no enum name equals it.
                                lightSourceName = null;
                            }

                            LightSourceType[] lightSources = LightSourceType.values();
                            int length = lightSources.length;
                            LightSourceType lightSource;
                            // Finds the LightSourceType whose name equals the stored one; null when no
                            // name is stored or none matches.
                            while (true) {
                                if (index >= length) {
                                    lightSource = null;
                                    break;
                                }
                                lightSource = lightSources[index];
                                if (Intrinsics.areEqual(lightSource.name(), lightSourceName)) {
                                    break;
                                }
                                index++;
                            }
                            if (lightSource != null) {
                                hasSignificantChange(localCalibration, remoteCalibration, lightSource);
                            }
                        }
                    }

                    String fetched = fetchResult.encryptedCalibration;
                    // Re-reads the field already known to be non-null above and writes it over the
                    // encrypted local copy; apply() updates memory at once and writes to disk in
                    // the background.
                    Intrinsics.checkNotNullParameter(fetched, "encryptedCalibrationString");
                    PreferenceKey key3 = PreferenceKeys.ENCRYPTED_CALIBRATION;
                    Intrinsics.checkNotNullParameter(key3, "key");
                    SharedPreferences preferences6 = AppPreferences.appPreferences;
                    if (preferences6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = preferences6.edit();
                    editor.putString(key3.name, fetched);
                    editor.apply();

                    calibration = remoteCalibration;
                } else if (!localCalibrationExists) {
                    ErrorReporter.report(new ValidationException("ERROR: Invalid entry in Database!"));
                } else {
                    ErrorReporter.report(new ValidationException("ERROR: Invalid entry in Database \u2013 use local!"));
                    calibration = localCalibration;
                }
            }
        }

        // The payload is the chosen profile, or null when no copy could be used.
        Events.post(new Event(21, calibration));
    }
}
