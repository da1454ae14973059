/*
 * Collects light readings in static state that every method shares, and publishes them to
 * observers through LiveData fields. The static initializer loads the measurement mode,
 * photoperiod, light source, diffuser, recording flags, lux unit and preferred sensor from shared
 * preferences. refreshReadings takes raw values from the active sensor and the colour temperature
 * camera, smooths and scales them, and posts lux, foot-candles, PPFD, DLI and colour temperature.
 * processReading then judges bright light and diffuser advice from those values, restarts both
 * sensors' sample counts and posts a measurement tick. recordSamples stops or starts the camera to
 * match the paused flag and, while recording, keeps histories and posts their averages and maxima.
 * Setters update the field, write the preference and, for some settings, log analytics.
 */
package app.camera.state;

import als.LightSensorManager;

import app.analytics.Analytics;

import android.content.SharedPreferences;
import android.hardware.SensorManager;

import androidx.lifecycle.MutableLiveData;

import buffers.MeasurementBuffers;

import calibration.CalibrationSupport;

import app.camera.CameraCapabilities;
import app.camera.CameraController;
import app.camera.CameraMeasurement;
import app.camera.CameraPermissions;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;

import app.settings.ValidationException;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.preferences.PreferenceKey;

import kotlin.collections.MapsKt;

import app.camera.model.AccessoryMode;
import model.CalibrationLevel;
import app.camera.model.ColorTemperatureMode;
import model.DiffuserAction;
import app.camera.model.LightSourceType;
import model.LuxSource;

import app.storage.AppPreferences;

import app.logging.ErrorReporter;

import app.sensor.ActiveSensor;
import app.sensor.CameraMode;

import app.preferences.PreferenceKeys;
import settings.SettingsState;

import kotlin.NoWhenBranchMatchedException;

import tasks.StateRunnable;

import app.util.CameraUtils;

/**
 * Every member is static, so INSTANCE has no state of its own and all callers share the same
 * fields.
 */
public final class LightController {
    /**
     * Posted as the payload of measurementEvent and recordEvent; this class only reads it.
     */
    public static int tick;
    /**
     * Main camera, used for the EV brightness check, the calibration level, the CAM sensor choice
     * and pausing or resuming; every use checks it for null.
     */
    public static CameraMeasurement camera;
    /**
     * Set by activateSensor to alsSensor or camera, so it is null before the first activation, or
     * when CAM is chosen while camera is null.
     */
    public static ActiveSensor activeSensor;
    /**
     * Second camera, which supplies colour temperature and is the only one checked when
     * cameraReady is computed.
     */
    public static CameraMeasurement cctCamera;
    /**
     * Recomputed on every processReading call.
     */
    public static boolean presetReached;
    /**
     * Null when no scale is stored for the active sensor type; activateSensor loads it and
     * setIntensity replaces it.
     */
    public static Double intensityScale;
    /**
     * False by default, so readings stay unscaled until activateSensor or setIntensityScaleEnabled
     * loads or sets the flag.
     */
    public static boolean intensityScaleEnabled;
    /**
     * Null until three equal EV samples in a row have been seen; after that it keeps the last
     * stable value.
     */
    public static Boolean brightLight;
    public static final LightController INSTANCE = new LightController();
    public static final MeasurementBuffers history = new MeasurementBuffers(9);
    public static final LightSensorManager alsSensor = LightSensorManager.INSTANCE;
    /**
     * Changed only in processReading when the brightness check passes and the camera reports an EV
     * offset; otherwise it keeps its last value.
     */
    public static DiffuserAction diffuserAction = DiffuserAction.DO_NOTHING;
    /**
     * NaN means no reading yet; resetLiveData writes NaN back, and recordSamples leaves NaN values
     * out of the histories.
     */
    public static final MutableLiveData lux = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData averageLux = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData maxLux = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData footCandles = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData averageFootCandles = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData maxFootCandles = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData ppfd = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData averagePpfd = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData maxPpfd = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData dli = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData colorTemperature = new MutableLiveData(Double.valueOf(Double.NaN));
    public static final MutableLiveData averageColorTemperature = new MutableLiveData(Double.valueOf(Double.NaN));
    /**
     * Starts TRUE, so recordSamples returns early until startSensors clears it.
     */
    public static final MutableLiveData paused = new MutableLiveData(Boolean.TRUE);
    public static final MutableLiveData photoperiod = new MutableLiveData();
    public static final MutableLiveData cameraReady = new MutableLiveData();
    public static final MutableLiveData sensorAvailable = new MutableLiveData();
    public static final MutableLiveData sensorChanged = new MutableLiveData();
    public static final MutableLiveData calibrating = new MutableLiveData(Boolean.FALSE);
    public static final MutableLiveData reservedEvent = new MutableLiveData();
    public static final MutableLiveData measurementEvent = new MutableLiveData();
    public static final MutableLiveData recordEvent = new MutableLiveData();
    public static final MutableLiveData spareEvent = new MutableLiveData();
    /** The latest camera frame, for the preview thumbnail. */
    public static final MutableLiveData pendingSample = new MutableLiveData();
    /** The light sensor's readings counted since the calibration steps last reset it. */
    public static final MutableLiveData sampleCount = new MutableLiveData(Integer.valueOf(0));
    public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);
    public static final Analytics analytics = Analytics.INSTANCE;
    public static final StateRunnable primaryRunnable = new StateRunnable(1);
    public static final StateRunnable secondaryRunnable = new StateRunnable(2);
    /**
     * The ordinal switches below assume four constants: 0 shows PPFD, 1 DLI, 2 lux or
     * foot-candles, 3 colour temperature (CCT).
     */
    public static ColorTemperatureMode measurementMode;
    public static LightSourceType lightSource;
    public static AccessoryMode diffuser;
    public static boolean recording;
    public static boolean diffuserDetection;
    /**
     * Decides whether mode 2 shows lux or foot-candles in getCurrentValue.
     */
    public static LuxSource luxSource;
    /**
     * Null when no sensor id is stored or the stored id matches no CameraMode.
     */
    public static CameraMode preferredSensor;

    static {
        measurementMode = ColorTemperatureMode.fromId(SettingsState.measurementModeId);

        PreferenceKey photoperiodKey = PreferenceKeys.PHOTOPERIOD;
        float defaultPhotoperiod = (float) 18.0;
        // Defaults to 18 when no value is stored; the stored float is widened to a Double, which
        // getPhotoperiod then reads as a Number.
        photoperiod.setValue((double) AppPreferences.appPreferences.getFloat(photoperiodKey.name, defaultPhotoperiod));

        PreferenceKey lightSourceKey = PreferenceKeys.LIGHT_SOURCE;
        LightSourceType type = SettingsState.defaultLightSource;
        String defaultName = type.name();
        String string = AppPreferences.appPreferences.getString(lightSourceKey.name, defaultName);
        // Locale.ROOT keeps the upper-casing independent of the device language, so a stored "abc"
        // always becomes "ABC" before it is compared with the enum names.
        String upperCase = (string != null ? string : defaultName).toUpperCase(Locale.ROOT);
        LightSourceType lightSourceType = null;
        for (LightSourceType candidate : LightSourceType.values()) {
            if (Objects.equals(candidate.name(), upperCase)) {
                lightSourceType = candidate;
                break;
            }
        }
        // An unknown name does not throw: it falls back to SettingsState.defaultLightSource and
        // sends a ValidationException to ErrorReporter.
        if (lightSourceType != null) {
            type = lightSourceType;
        } else {
            ErrorReporter.report(new ValidationException("CRITICAL: No ls key found for string \"" + upperCase + "\" !"));
        }
        lightSource = type;

        PreferenceKey diffuserKey = PreferenceKeys.DIFFUSER;
        String storedDiffuser = AppPreferences.appPreferences.getString(diffuserKey.name, "PAP_80");
        // Unlike the light source, this has no fallback: a stored name that is not an
        // AccessoryMode constant makes valueOf throw IllegalArgumentException.
        diffuser = AccessoryMode.valueOf(storedDiffuser != null ? storedDiffuser : "PAP_80");

        recording = AppPreferences.appPreferences.getBoolean(PreferenceKeys.RECORD_SAMPLES.name, false);
        diffuserDetection = AppPreferences.appPreferences.getBoolean(PreferenceKeys.DIFFUSER_DETECTION.name, true);

        // Stored by ordinal, with 0 (the first entry) as the default.
        int storedLuxSource = AppPreferences.appPreferences.getInt(PreferenceKeys.LUX_SOURCE.name, 0);
        Iterator iterator = LuxSource.entries.iterator();
        LuxSource source;
        do {
            if (!iterator.hasNext()) {
                // Thrown when the stored ordinal matches no entry, for example 5 with only two
                // entries, so class initialisation fails.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            source = (LuxSource) iterator.next();
        } while (source.ordinal() != storedLuxSource);
        luxSource = source;

        CameraMode sensorType = null;
        // Stored as the mode's id field, not its ordinal, and matched by comparing ids.
        Number storedSensor = AppPreferences.getIntOrNull(PreferenceKeys.PREFERRED_SENSOR);
        if (storedSensor != null) {
            int id = storedSensor.intValue();
            Iterator sensorIterator = CameraMode.entries.iterator();
            while (sensorIterator.hasNext()) {
                CameraMode candidate = (CameraMode) sensorIterator.next();
                if (candidate.id == id) {
                    sensorType = candidate;
                    break;
                }
            }
        }
        preferredSensor = sensorType;
    }

    public static void processReading() {
        // Brightness is judged only when there is enough light: modes 0 and 1 need PPFD above 0.5,
        // mode 2 needs lux above 35, and mode 3 skips the check. A NaN reading fails either
        // comparison, so it also skips, as does lux 20 in mode 2.
        int ordinal = measurementMode.ordinal();
        checkBrightness:
        {
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    break checkBrightness;
                }
                if (!(getLuxValue() > 35.0)) {
                    break checkBrightness;
                }
            } else if (!(getPpfdValue() > 0.5)) {
                break checkBrightness;
            }
            CameraMeasurement currentCamera = camera;
            if (currentCamera != null) {
                Double exposureValue = currentCamera.controller.evOffset;
                if (exposureValue != null) {
                    double ev = exposureValue;
                    MeasurementBuffers buffers = history;
                    // Each sample adds true when the EV offset is above 15, with a limit of 3
                    // passed to addBounded.
                    CameraUtils.addBounded(buffers.brightnessWindow, ev > 15.0, 3);
                    Boolean last = (Boolean) CollectionsKt.lastOrNull(buffers.brightnessWindow);
                    Boolean stable = null;
                    if (last != null) {
                        boolean lastValue = last;
                        // only a full window of identical readings counts
                        boolean allEqual = true;
                        for (Boolean entry : buffers.brightnessWindow) {
                            if (lastValue != entry.booleanValue()) {
                                allEqual = false;
                                break;
                            }
                        }
                        // A window of [true, true, false] leaves brightLight as it was; [true,
                        // true, true] sets it to true. A window with fewer than three samples
                        // never counts.
                        if (allEqual && buffers.brightnessWindow.size() == 3) {
                            stable = last;
                        }
                    }
                    if (stable != null) {
                        brightLight = stable;
                    }

                    DiffuserAction action;
                    // Advice needs a known bright state: ADD_DIFFUSER when the sensor reports
                    // isSupported and the light is not bright, REMOVE_DIFFUSER when it does not
                    // and the light is bright. Otherwise, or with detection off, it is DO_NOTHING.
                    if (diffuserDetection) {
                        ActiveSensor sensor = activeSensor;
                        if (sensor != null && sensor.isSupported() && Objects.equals(brightLight, Boolean.FALSE)) {
                            action = DiffuserAction.ADD_DIFFUSER;
                        } else {
                            ActiveSensor sensor2 = activeSensor;
                            if (sensor2 != null && !sensor2.isSupported() && Objects.equals(brightLight, Boolean.TRUE)) {
                                action = DiffuserAction.REMOVE_DIFFUSER;
                            } else {
                                action = DiffuserAction.DO_NOTHING;
                            }
                        }
                    } else {
                        action = DiffuserAction.DO_NOTHING;
                    }
                    diffuserAction = action;
                }
            }
        }

        CameraMeasurement currentCamera = camera;
        if (currentCamera != null) {
            CameraController engine = currentCamera.controller;
            // Runs in every mode, even when the brightness check was skipped. It makes the current
            // level the new reference and zeroes the sample count so the next interval counts from
            // here.
            engine.setReferenceLevel(engine.getCurrentLevel());
            engine.setSampleCount(0);
        }

        LightSensorManager lightSensorManager = alsSensor;
        // The light sensor gets the same reference and count reset as the camera, whether or not a
        // camera exists.
        lightSensorManager.setReferenceLevel(lightSensorManager.getCurrentLevel());
        lightSensorManager.setSampleCount(0);

        // Refreshed before the event is posted, so observers of measurementEvent see current
        // sensorAvailable and cameraReady values.
        updateAvailability();

        // The reading is truncated to an int, so 99.9 only matches a preset of 99. presetReached
        // tells whether the latest reading is one of the sensor's limits (the sensor peaks).
        presetReached = false;
        int value = (int) lightSensorManager.lastReading;
        int[] presets = LightSensorManager.PRESET_VALUES;
        for (int i = 0; i < presets.length; i++) {
            if (value == presets[i]) {
                presetReached = true;
                break;
            }
        }

        measurementEvent.postValue(Integer.valueOf(tick));
    }

    public static void recordSamples() {
        // While paused, only the camera for the current mode is stopped, and only if it is
        // running; the check below then skips everything else.
        if (isPaused()) {
            CameraMeasurement currentCamera = measurementMode == ColorTemperatureMode.CCT && cctCamera != null ? cctCamera : camera;
            if (currentCamera != null) {
                CameraController engine = currentCamera.controller;
                if (engine.running) {
                    engine.gracefulClose("stopCamera() called from outside", false);
                }
            }
        }

        if (isPaused()) {
            return;
        }

        // The colour temperature camera measures the CCT page, the other camera every other page.
        CameraMeasurement currentCamera = measurementMode == ColorTemperatureMode.CCT && cctCamera != null ? cctCamera : camera;
        // Starting only a stopped camera with permission granted lets repeated calls leave a
        // running camera alone.
        if (currentCamera != null && !currentCamera.controller.running && CameraPermissions.isGranted()) {
            currentCamera.startCamera();
        }

        // Without recording, only recordEvent is posted and the averages and maxima keep their
        // last values.
        if (recording) {
            double luxReading = getLuxValue();
            double ppfdReading = getPpfdValue();
            double cctReading = ((Number) colorTemperature.getValue()).doubleValue();
            MeasurementBuffers buffers = history;

            // NaN readings are skipped, so a mode that resets lux to NaN adds nothing to the lux
            // history.
            if (!Double.isNaN(luxReading)) {
                List luxHistory = buffers.luxHistory;
                // Each history list is read and changed under its own lock, for the appends here
                // and the averages below.
                synchronized (luxHistory) {
                    CameraUtils.addBounded(luxHistory, Double.valueOf(luxReading), 900);
                }
            }

            if (!Double.isNaN(ppfdReading)) {
                List ppfdHistory = buffers.ppfdHistory;
                synchronized (ppfdHistory) {
                    CameraUtils.addBounded(ppfdHistory, Double.valueOf(ppfdReading), 900);
                }
            }

            if (!Double.isNaN(cctReading)) {
                List cctHistory = buffers.cctHistory;
                synchronized (cctHistory) {
                    CameraUtils.addBounded(cctHistory, Double.valueOf(cctReading), 900);
                }
            }

            Iterable luxValues = buffers.luxHistory;
            double luxAverage;
            synchronized (luxValues) {
                // An empty history averages to NaN, so averageLux shows no reading until a lux
                // value has been recorded.
                luxAverage = CollectionsKt.averageOfDouble(luxValues);
            }
            averageLux.postValue(Double.valueOf(luxAverage));

            // lux to foot-candles
            double footCandleFactor = 0.0929F;
            // The float literal widened to double is close to 0.0929, so an average of 1000 lux
            // posts about 92.9 foot-candles.
            averageFootCandles.postValue(Double.valueOf(luxAverage * footCandleFactor));

            // Null for an empty history, in which case the max fields keep their previous values.
            Number luxMax = CameraUtils.maxOrNull(buffers.luxHistory);
            if (luxMax != null) {
                double luxMaxValue = luxMax.doubleValue();
                maxLux.postValue(Double.valueOf(luxMaxValue));
                maxFootCandles.postValue(Double.valueOf(luxMaxValue * footCandleFactor));
            }

            Iterable ppfdValues = buffers.ppfdHistory;
            double ppfdAverage;
            synchronized (ppfdValues) {
                ppfdAverage = CollectionsKt.averageOfDouble(ppfdValues);
            }
            averagePpfd.postValue(Double.valueOf(ppfdAverage));

            Number ppfdMax = CameraUtils.maxOrNull(buffers.ppfdHistory);
            if (ppfdMax != null) {
                maxPpfd.postValue(Double.valueOf(ppfdMax.doubleValue()));
            }

            Iterable cctValues = buffers.cctHistory;
            double cctAverage;
            synchronized (cctValues) {
                cctAverage = CollectionsKt.averageOfDouble(cctValues);
            }
            averageColorTemperature.postValue(Double.valueOf(cctAverage));
        }

        recordEvent.postValue(Integer.valueOf(tick));
    }

    public static void updateAvailability() {
        ActiveSensor sensor = activeSensor;
        boolean ready = true;
        // False when no sensor is active.
        Boolean available = sensor != null && sensor.isAvailable();

        MutableLiveData availableData = sensorAvailable;
        // Posts only when the value differs from the current one, so repeated calls don't notify
        // observers again. A value posted but not yet delivered is not yet seen by getValue.
        if (!Objects.equals(availableData.getValue(), available)) {
            availableData.postValue(available);
        }

        CameraMeasurement cctSource = cctCamera;
        CameraCapabilities capabilities;
        // The colour temperature camera counts as ready only if it exists, its capabilities report
        // isSupported and exposureValueProperties, camera permission is granted, and its
        // controller is ready; a failure in any one makes it false.
        if (cctSource == null || !(capabilities = cctSource.controller.capabilities).isSupported() || !capabilities.exposureValueProperties || !CameraPermissions.isGranted() || !cctSource.controller.ready) {
            ready = false;
        }
        Boolean readyValue = ready;

        MutableLiveData readyData = cameraReady;
        if (!Objects.equals(readyData.getValue(), readyValue)) {
            readyData.postValue(readyValue);
        }
    }

    public static void updateLux(double d) {
        // The raw value is added to the lux window with a size of 13, and the returned value is
        // scaled. For example, a smoothed 500 with scale 1.2 posts 600 lux and about 55.7
        // foot-candles.
        double smoothed = CameraUtils.addAndAverage(history.luxWindow, d, 13);
        double scaledValue = getIntensityScale() * smoothed;
        lux.postValue(Double.valueOf(scaledValue));
        footCandles.postValue(Double.valueOf(scaledValue * 0.0929F));
    }

    public static void updatePpfd(double d) {
        // Smoothed like lux, with its own window of size 13 in history.
        double smoothed = CameraUtils.addAndAverage(history.ppfdWindow, d, 13);
        double value = getIntensityScale() * smoothed;
        ppfd.postValue(Double.valueOf(value));
        // daily light integral: photoperiod x PPFD x 0.0036
        dli.postValue(Double.valueOf(getPhotoperiod() * value * 0.0036));
    }

    public static double getIntensityScale() {
        double d;
        // When scaling is off the factor is 1.0, so updateLux and updatePpfd post the smoothed
        // value unchanged.
        if (intensityScaleEnabled) {
            d = intensityScale;
        } else {
            d = 1.0;
        }
        return d;
    }

    public static CalibrationLevel getCalibrationLevel() {
        CameraMeasurement currentCamera = camera;
        CalibrationLevel calibrationLevel;

        // A camera with isSupported capabilities gives LEVEL_3, one with only exposureProperties
        // gives LEVEL_2, and no camera or no permission gives LEVEL_0.
        if (currentCamera != null) {
            if (!CameraPermissions.isGranted()) {
                calibrationLevel = null;
            } else {
                CameraCapabilities capabilities = currentCamera.controller.capabilities;
                if (capabilities.isSupported()) {
                    calibrationLevel = CalibrationLevel.LEVEL_3;
                } else if (capabilities.exposureProperties) {
                    calibrationLevel = CalibrationLevel.LEVEL_2;
                } else {
                    calibrationLevel = CalibrationLevel.LEVEL_0;
                }
            }
            if (calibrationLevel == null) {
                calibrationLevel = CalibrationLevel.LEVEL_0;
            }
        } else {
            calibrationLevel = CalibrationLevel.LEVEL_0;
        }

        // LEVEL_0 is raised to LEVEL_1 when the light sensor has a reading, so a device with no
        // camera but a working light sensor reports LEVEL_1.
        return calibrationLevel == CalibrationLevel.LEVEL_0 && alsSensor.hasReading() ? CalibrationLevel.LEVEL_1 : calibrationLevel;
    }

    public static double getCurrentValue() {
        int ordinal = measurementMode.ordinal();
        double value;
        // Returns the value for the mode: 0 gives PPFD, 1 gives DLI, 2 gives lux or foot-candles
        // depending on luxSource, 3 gives colour temperature.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    value = ((Number) colorTemperature.getValue()).doubleValue();
                } else if (luxSource == LuxSource.LUX) {
                    value = getLuxValue();
                } else {
                    value = ((Number) footCandles.getValue()).doubleValue();
                }
            } else {
                value = ((Number) dli.getValue()).doubleValue();
            }
        } else {
            value = getPpfdValue();
        }
        return value;
    }

    public static double getPhotoperiod() {
        return ((Number) photoperiod.getValue()).doubleValue();
    }

    public static CameraMode getActiveSensorType() {
        ActiveSensor sensor = activeSensor;
        return sensor != null ? sensor.getMode() : null;
    }

    public static double getLuxValue() {
        return ((Number) lux.getValue()).doubleValue();
    }

    public static double getPpfdValue() {
        return ((Number) ppfd.getValue()).doubleValue();
    }

    /** Whether no calibration scales the readings (the scale is missing or 1). */
    public static boolean isIntensityDefault() {
        return !isIntensityScaled();
    }

    /** The sample count as the calibration steps observe it. */
    public static MutableLiveData getSampleCount() {
        return sampleCount;
    }

    /** The illuminance now (lux), 0 while there is no reading. */
    public static double getLuxOrZero() {
        Double value = (Double) lux.getValue();
        return value == null || value.isNaN() ? 0.0 : value;
    }

    public static DiffuserAction getDiffuserAction() {
        return diffuserAction;
    }

    public static LuxSource getLuxSource() {
        return luxSource;
    }

    public static boolean isIntensityScaled() {
        Double scale = intensityScale;
        // A missing scale counts as not scaled, and so does exactly 1.0; 1.0001 counts as scaled.
        boolean scaled = false;
        if (scale != null) {
            scaled = scale.doubleValue() != 1.0;
        }
        return scaled;
    }

    public static void resetLiveData(MutableLiveData... liveData) {
        for (MutableLiveData it : liveData) {
            // Posts NaN, the same no-reading marker the reading fields start with, which the
            // recording and lux-or-zero paths check for.
            it.postValue(Double.NaN);
        }
    }

    public static boolean isCalibrationActive() {
        return (Boolean) calibrating.getValue() && CalibrationSupport.isAvailable();
    }

    public static boolean isPaused() {
        return (Boolean) paused.getValue();
    }

    public static void startSensors() {
        // Listeners and the camera are started before paused is cleared, so recordSamples does not
        // run in a resumed state before the sensors are registered.
        resumeSensors();
        paused.setValue(Boolean.FALSE);
    }

    public static void setLightSource(LightSourceType lightSourceType) {
        lightSource = lightSourceType;
        String name = lightSourceType.name();
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putString(PreferenceKeys.LIGHT_SOURCE.name, name);
        editor.apply();

        Analytics analyticsService = analytics;
        // The event carries the new name, and the user property is set from the field just
        // assigned, so both show the same value.
        analyticsService.logEvent("Light Source changed", MapsKt.mapOf(new Pair("Light Source", lightSourceType.name())));
        analyticsService.setUserProperty("Light Source", lightSource.name());
    }

    public static void setRecording(boolean enabled) {
        recording = enabled;
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putBoolean(PreferenceKeys.RECORD_SAMPLES.name, enabled);
        editor.apply();
    }

    public static void setLightMode(ColorTemperatureMode colorTemperatureMode) {
        // The mode is applied to the sensors first; then its id is copied to SettingsState and
        // saved, which the static initializer reads on the next start.
        applyMode(colorTemperatureMode);
        int id = SettingsState.measurementModeId = colorTemperatureMode.id;
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putInt(PreferenceKeys.MEASUREMENT_MODE.name, id);
        editor.apply();
    }

    public static void setIntensity(double d, boolean enabled) {
        intensityScale = d;
        PreferenceKey scaleKey;
        // The scale is stored per sensor type; any type other than CAM, including no active
        // sensor, writes the ALS key.
        if (getActiveSensorType() == CameraMode.CAM) {
            scaleKey = PreferenceKeys.CAM_INTENSITY_SCALE;
        } else {
            scaleKey = PreferenceKeys.ALS_INTENSITY_SCALE;
        }
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        // Saved as a float, so the value read back by activateSensor can differ slightly from d.
        editor.putFloat(scaleKey.name, (float) d);
        editor.apply();

        if (getActiveSensorType() == CameraMode.CAM) {
            SharedPreferences.Editor editor2 = AppPreferences.appPreferences.edit();
            // A camera calibration also records the light source in use at the time.
            editor2.putString(PreferenceKeys.CAM_CALIBRATION_LIGHT_SOURCE.name, lightSource.name());
            editor2.apply();
        }
        setIntensityScaleEnabled(enabled);
    }

    public static void setDiffuser(AccessoryMode accessoryMode) {
        diffuser = accessoryMode;
        String name = accessoryMode.name();
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putString(PreferenceKeys.DIFFUSER.name, name);
        editor.apply();

        Analytics analyticsService = analytics;
        analyticsService.logEvent("Diffuser changed", MapsKt.mapOf(new Pair("Diffuser", accessoryMode.name())));
        analyticsService.setUserProperty("Diffuser", diffuser.name());
    }

    public static void pauseSensors() {
        // Paused is set first, so a recordSamples call that runs during the stop already sees the
        // paused state and returns.
        paused.setValue(Boolean.TRUE);
        LightSensorManager lightSensorManager = alsSensor;
        lightSensorManager.sensorManager.unregisterListener(lightSensorManager);

        CameraMeasurement currentCamera = camera;
        if (currentCamera != null) {
            currentCamera.controller.gracefulClose("stopCamera() called from outside", false);
        }
    }

    public static void activateSensor(CameraMode type) {
        ActiveSensor sensor;
        // Any type other than ALS picks the main camera, which may be null and then leaves no
        // active sensor.
        if (type == CameraMode.ALS) {
            sensor = alsSensor;
        } else {
            sensor = camera;
        }
        activeSensor = sensor;
        if (sensor != null) {
            // The new sensor gets the current mode at once, so it measures the same quantity as
            // the one it replaces.
            sensor.setMeasurementType(measurementMode);
        }
        sensorChanged.postValue(Unit.INSTANCE);

        PreferenceKey enabledKey;
        if (getActiveSensorType() == CameraMode.CAM) {
            enabledKey = PreferenceKeys.CAM_INTENSITY_SCALE_ENABLED;
        } else {
            enabledKey = PreferenceKeys.ALS_INTENSITY_SCALE_ENABLED;
        }
        // The enabled flag and scale are reloaded for the newly active sensor type, so camera and
        // light sensor calibrations stay separate.
        intensityScaleEnabled = AppPreferences.appPreferences.getBoolean(enabledKey.name, false);

        PreferenceKey scaleKey;
        if (getActiveSensorType() == CameraMode.CAM) {
            scaleKey = PreferenceKeys.CAM_INTENSITY_SCALE;
        } else {
            scaleKey = PreferenceKeys.ALS_INTENSITY_SCALE;
        }
        Double scale = null;
        // The contains check makes a missing key give null instead of the NaN default.
        if (AppPreferences.appPreferences.contains(scaleKey.name)) {
            float nan = (float) Double.NaN;
            scale = (double) AppPreferences.appPreferences.getFloat(scaleKey.name, nan);
        }
        intensityScale = scale;

        analytics.setUserProperty("Intensity Sensor", type.name());
    }

    public static void setDiffuserDetection(boolean enabled) {
        diffuserDetection = enabled;
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putBoolean(PreferenceKeys.DIFFUSER_DETECTION.name, enabled);
        editor.apply();

        analytics.setUserFlag("Diffuser Detection", diffuserDetection);
    }

    public static void setIntensityScaleEnabled(boolean enabled) {
        intensityScaleEnabled = enabled;
        PreferenceKey enabledKey;
        if (getActiveSensorType() == CameraMode.CAM) {
            enabledKey = PreferenceKeys.CAM_INTENSITY_SCALE_ENABLED;
        } else {
            enabledKey = PreferenceKeys.ALS_INTENSITY_SCALE_ENABLED;
        }
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putBoolean(enabledKey.name, enabled);
        editor.apply();
    }

    public static void applyMode(ColorTemperatureMode mode) {
        measurementMode = mode;
        if (mode == ColorTemperatureMode.CCT) {
            CameraMeasurement cctSource = cctCamera;
            if (cctSource != null) {
                cctSource.setMeasurementType(mode);
            }
        } else {
            ActiveSensor sensor = activeSensor;
            if (sensor != null) {
                sensor.setMeasurementType(mode);
            }
        }
    }

    public static void setSensorType(CameraMode cameraMode) {
        // Selecting the already preferred sensor changes nothing and saves nothing.
        if (preferredSensor == cameraMode) {
            return;
        }

        preferredSensor = cameraMode;
        SharedPreferences.Editor editor = AppPreferences.appPreferences.edit();
        editor.putInt(PreferenceKeys.PREFERRED_SENSOR.name, cameraMode.id);
        editor.apply();

        // The choice is saved even when that sensor is already active; the switch below runs only
        // when the active sensor differs.
        if (preferredSensor == getActiveSensorType()) {
            return;
        }

        // Switching sensors turns diffuser detection back on, then activates the sensor, refreshes
        // availability and restarts listening and the camera, in that order.
        setDiffuserDetection(true);
        activateSensor(cameraMode);
        updateAvailability();
        resumeSensors();
    }

    public static void resumeSensors() {
        LightSensorManager lightSensorManager = alsSensor;
        // Registers the light sensor's listener at the normal sensor delay; pauseSensors
        // unregisters it.
        lightSensorManager.sensorManager.registerListener(lightSensorManager, lightSensorManager.sensor, SensorManager.SENSOR_DELAY_NORMAL);

        CameraMeasurement currentCamera = camera;
        if (currentCamera != null) {
            currentCamera.startCamera();
        }
    }

    /**
     * True pauses and false resumes through startSensors. Null flips the current paused state.
     */
    public static void toggleSensors(Boolean bool) {
        if (bool != null) {
            if (bool) {
                pauseSensors();
            } else {
                startSensors();
            }
        } else if (isPaused()) {
            startSensors();
        } else {
            pauseSensors();
        }
    }

    public static void refreshReadings() {
        MutableLiveData cctData = colorTemperature;
        // With the camera active, only the current mode's quantity is computed, and the other
        // readings are set to NaN so they are not kept from an earlier mode.
        if (getActiveSensorType() == CameraMode.CAM) {
            int ordinal = measurementMode.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Colour temperature mode: it is averaged in its own window of size 25, wider
                    // than the 13 used for lux and PPFD.
                    resetLiveData(ppfd, dli, lux, footCandles);
                    CameraMeasurement cctSource = cctCamera;
                    if (cctSource != null) {
                        Number reading = cctSource.colorTemperature;
                        if (reading != null) {
                            cctData.postValue(CameraUtils.addAndAverage(history.cctWindow, reading.doubleValue(), 25));
                        }
                    }
                } else {
                    resetLiveData(ppfd, dli, cctData);
                    ActiveSensor sensor = activeSensor;
                    if (sensor != null) {
                        Number reading = sensor.getVValue();
                        if (reading != null) {
                            updateLux(reading.doubleValue());
                        }
                    }
                }
            } else {
                // Modes 0 and 1 both need PPFD, since updatePpfd also posts DLI.
                resetLiveData(lux, footCandles, cctData);
                ActiveSensor sensor = activeSensor;
                if (sensor != null) {
                    Number reading = sensor.getParValue();
                    if (reading != null) {
                        updatePpfd(reading.doubleValue());
                    }
                }
            }
        } else {
            // With the light sensor active, PPFD, lux and colour temperature are all refreshed in
            // every mode, and nothing is reset to NaN.
            ActiveSensor sensor = activeSensor;
            if (sensor != null) {
                Number reading = sensor.getParValue();
                if (reading != null) {
                    updatePpfd(reading.doubleValue());
                }
            }
            ActiveSensor sensor2 = activeSensor;
            if (sensor2 != null) {
                Number reading = sensor2.getVValue();
                if (reading != null) {
                    updateLux(reading.doubleValue());
                }
            }
            CameraMeasurement cctSource = cctCamera;
            if (cctSource != null) {
                Number reading = cctSource.colorTemperature;
                if (reading != null) {
                    cctData.postValue(CameraUtils.addAndAverage(history.cctWindow, reading.doubleValue(), 25));
                }
            }
        }
    }

    /** Stops the camera, if one is set up; the light sensor keeps measuring. */
    public static void stopCamera() {
        CameraMeasurement currentCamera = camera;
        if (currentCamera != null) {
            currentCamera.controller.gracefulClose("stopCamera() called from outside", false);
        }
    }
}
