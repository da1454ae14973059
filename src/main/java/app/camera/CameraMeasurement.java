/*
 * Exposes the front camera as an active light sensor. The constructor reads the device calibration
 * profile to choose the exposure mode, white-balance processing and brightness channel, then
 * builds a CameraController that owns all camera state. Readings start from measuredValue, which
 * computeValue scales by up to three factors looked up in that same profile. startCamera opens the
 * camera only when nothing blocks it, while setMeasurementType and switchChannel pass mode and
 * channel changes to the controller. getState and isWorking turn the controller's status into
 * diagnostics and the availability check.
 */
package app.camera;

import app.callbacks.ControllerListener;
import app.common.CameraTask;
import calibration.CalibrationSupport;
import app.camera.model.AccessoryMode;
import app.camera.model.AwbChannel;
import app.camera.params.CameraParams;
import app.camera.model.ColorTemperatureMode;
import app.camera.model.ExposureMode;
import app.camera.params.FrameResult;
import app.camera.model.LightSourceType;
import app.camera.model.ProcessingMode;
import app.camera.model.ReferenceSmcf;
import app.camera.model.TonemapMode;
import app.camera.model.UnitConversionFactor;
import app.camera.state.CalibrationCallback;
import app.camera.state.ConfigHolder;
import app.camera.state.LightController;
import kotlin.NoWhenBranchMatchedException;
import app.logging.ErrorReporter;
import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.sensor.ActiveSensor;
import app.sensor.CameraMode;
import app.settings.ValidationException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import io.lightray.photone.core.calibration.CalibrationData;
import io.lightray.photone.core.calibration.CalibrationProfile;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.RggbChannelVector;
import android.os.Handler;

import java.util.Map;

public final class CameraMeasurement implements ActiveSensor {
    public static CameraMeasurement instance;
    public final CameraController controller;

    /**
     * Raw reading before calibration factors are applied; while it is null, getParValue and
     * getVValue both return null.
     */
    public Double measuredValue;

    public Double lastValue;

    public Double parValue;

    /** The raw intensity of the last metered frame, before calibration. */
    public double intensity;

    /** The colour temperature in kelvin, from the camera's automatic white balance; null until measured. */
    public Double colorTemperature;

    /**
     * The correlated colour temperature (K) of the light that the white balance gains neutralise:
     * the light's colour is the inverse of the gains, taken as linear sRGB, turned into CIE xy
     * chromaticity, and McCamy's formula gives the temperature. Null for gains that aren't positive.
     */
    public static Double colorTemperature(RggbChannelVector gains) {
        // Each colour in the light is the inverse of its gain, and the two green gains are
        // averaged first, since 2/(greenEven+greenOdd) is the inverse of their mean; gains of 2.0,
        // 1.0, 1.0 and 1.5 give 0.5, 1.0 and about 0.667.
        double red = 1.0 / gains.getRed();
        double green = 2.0 / (gains.getGreenEven() + gains.getGreenOdd());
        double blue = 1.0 / gains.getBlue();
        // Rejects zero, negative and NaN values (NaN fails every comparison) as well as infinite
        // sums; a zero gain makes its inverse infinite, so the sum check catches it.
        if (!(red > 0 && green > 0 && blue > 0) || Double.isInfinite(red + green + blue)) {
            return null;
        }
        // These three rows are the standard linear sRGB to CIE XYZ matrix for a D65 white point.
        double x = 0.4124 * red + 0.3576 * green + 0.1805 * blue;
        double y = 0.2126 * red + 0.7152 * green + 0.0722 * blue;
        double z = 0.0193 * red + 0.1192 * green + 0.9505 * blue;
        double sum = x + y + z;
        // x = X/sum and y = Y/sum are measured from the point (0.3320, 0.1858). Equal inverses
        // give x ≈ 0.3128 and y ≈ 0.3290, so n ≈ 0.135 and the cubic returns about 6500 K.
        double n = (x / sum - 0.3320) / (0.1858 - y / sum);
        return 449 * n * n * n + 3525 * n * n + 6823.3 * n + 5520.33;
    }

    public CameraMeasurement(ColorTemperatureMode colorTemperatureMode) {
        ExposureMode exposureMode;
        // deviceCalibration must be loaded before construction; the throw null after
        // throwUninitializedProperty makes sure this branch can never fall through.
        CalibrationProfile deviceCalibration = CalibrationSupport.deviceCalibration;
        if (deviceCalibration == null) {
            OnboardingUtils.throwUninitializedProperty("deviceCalibration");
            throw null;
        }
        exposureMode = deviceCalibration.getExposureMode();

        OnboardingUtils.checkNotNullParameter("exposureMode", exposureMode);
        UnitConversionFactor unitConversionFactor = colorTemperatureMode.unit;
        // Automatic exposure always meters on the AE channel; otherwise the channel comes from the
        // unit's reference channel type, the same rule setMeasurementType applies later.
        AwbChannel awbChannel = exposureMode == ExposureMode.AE ? AwbChannel.AE : unitConversionFactor.channelType.imageChannel;
        // Manual exposure is used only when the profile asks for ME and the device reports that it
        // supports it.
        boolean useManualExposure = CalibrationSupport.isManualExposureSupported() && exposureMode == ExposureMode.ME;
        ProcessingMode processingMode = colorTemperatureMode == ColorTemperatureMode.CCT ? ProcessingMode.AUTO : ProcessingMode.FIXED;
        CalibrationCallback calibrationCallback = new CalibrationCallback(1, this);
        ControllerListener controllerListener = new ControllerListener(2, this);
        CameraParams frontCamera = Cameras.frontCamera;
        // A front camera must have been found before this sensor is created.
        OnboardingUtils.checkNotNull(frontCamera);
        this.controller = new CameraController(calibrationCallback, controllerListener, exposureMode, processingMode, frontCamera, useManualExposure, awbChannel);
        // Runs the mode through setMeasurementType, which sets the mode's own processingMode on
        // the controller and may post a channel switch.
        setMeasurementType(colorTemperatureMode);
    }

    /**
     * Result = measuredValue × reference factor for the unit's channel type × channel factor for
     * the current diffuser, unit and light source × unit conversion factor; for example 100 × 0.5
     * × 2 × 1.2 = 120. A factor missing from the profile becomes NaN, so the result is NaN rather
     * than null, and it is null only while nothing has been measured.
     */
    public final Double computeValue(AwbChannel awbChannel, UnitConversionFactor unitConversionFactor) {
        Double measured = this.measuredValue;
        if (measured == null) {
            return null;
        }
        double rawValue = measured.doubleValue();

        ReferenceSmcf referenceSmcf = unitConversionFactor.channelType;
        OnboardingUtils.checkNotNullParameter("channelType", referenceSmcf);
        CalibrationProfile referenceCalibration = CalibrationSupport.deviceCalibration;
        if (referenceCalibration == null) {
            OnboardingUtils.throwUninitializedProperty("deviceCalibration");
            throw null;
        }
        Double referenceFactor = referenceCalibration.getReference_smcfs().get(referenceSmcf);
        double missingFactor = Double.NaN;
        double referencedValue = rawValue * (referenceFactor != null ? referenceFactor.doubleValue() : Double.NaN);

        // Diffuser and light source are read from LightController's static state at call time, so
        // changing either one changes the next result without a new measurement.
        AccessoryMode accessoryMode = LightController.diffuser;
        LightSourceType lightSourceType = LightController.lightSource;
        OnboardingUtils.checkNotNullParameter("imageBrightnessChannel", awbChannel);
        OnboardingUtils.checkNotNullParameter("diffuser", accessoryMode);
        OnboardingUtils.checkNotNullParameter("lightSourceKey", lightSourceType);
        CalibrationProfile channelCalibration = CalibrationSupport.deviceCalibration;
        if (channelCalibration == null) {
            OnboardingUtils.throwUninitializedProperty("deviceCalibration");
            throw null;
        }
        CalibrationData calibrationData = channelCalibration.getChannels().get(awbChannel);
        Map<AccessoryMode, Map<UnitConversionFactor, Map<String, Double>>> smcfs;
        Map<UnitConversionFactor, Map<String, Double>> accessoryFactors;
        Map<String, Double> lightSourceFactors;
        Double channelFactorValue;
        double channelFactor;
        // Each level of the nested map may be absent; the chained assignments stop at the first
        // null and fall back to NaN. The light source is matched by its enum name.
        if (calibrationData != null && (smcfs = calibrationData.getSmcfs()) != null && (accessoryFactors = smcfs.get(accessoryMode)) != null
                && (lightSourceFactors = accessoryFactors.get(unitConversionFactor)) != null && (channelFactorValue = lightSourceFactors.get(lightSourceType.name())) != null) {
            channelFactor = channelFactorValue;
        } else {
            channelFactor = Double.NaN;
        }
        double channelValue = referencedValue * channelFactor;

        CalibrationProfile unitCalibration = CalibrationSupport.deviceCalibration;
        if (unitCalibration == null) {
            OnboardingUtils.throwUninitializedProperty("deviceCalibration");
            throw null;
        }
        Double unitFactor = unitCalibration.getUnit_conversion_factors().get(unitConversionFactor);
        return channelValue * (unitFactor != null ? unitFactor.doubleValue() : missingFactor);
    }

    @Override // app.sensor.ActiveSensor
    public final Double getParValue() {
        // Uses whatever brightness channel the controller currently has, so a pending
        // switchChannel is not reflected until it has run.
        return computeValue(this.controller.brightnessChannel, UnitConversionFactor.PAR);
    }

    /**
     * Builds a one-line diagnostic: exposure mode, white-balance label with the red and blue
     * gains, tonemap mode, channel with its brightness range, a legacy mark and the config label,
     * then diffuser and light source.
     */
    public final String getState() {
        String whiteBalance;

        CameraController cameraController = this.controller;
        ExposureMode exposureMode = cameraController.getExposureMode();

        int ordinal = cameraController.processingMode.ordinal();
        // Ordinal 0 reports daylight WB under AE and manual WB otherwise; ordinal 1 reports AWB;
        // any other ordinal throws.
        if (ordinal == 0) {
            if (cameraController.getExposureMode() == ExposureMode.AE) {
                whiteBalance = "WB_DAYLIGHT";
            } else {
                whiteBalance = "MWB";
            }
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            whiteBalance = "AWB";
        }
        FrameResult frameResult = cameraController.exposureCache.latestValue;
        RggbChannelVector rggbChannelVector;
        String gains;
        // Gains come from the latest capture result in the exposure cache; before the first frame,
        // or when the device reports no gains, N/A is shown.
        if (frameResult != null && (rggbChannelVector = frameResult.colorGains) != null) {
            gains = AppUtilsKt.roundFloat(3, rggbChannelVector.getRed()) + ", " + AppUtilsKt.roundFloat(3, rggbChannelVector.getBlue());
        } else {
            gains = "N/A";
        }
        TonemapMode tonemapMode = cameraController.tonemapMode;
        AwbChannel awbChannel = cameraController.brightnessChannel;
        // The mark is appended only for channels flagged as legacy.
        String legacyMark = " 👴🏻";
        if (!awbChannel.legacy) {
            legacyMark = "";
        }
        String configLabel = ConfigHolder.INITIAL_STATE.label;

        String brightness = AppUtilsKt.roundDouble(awbChannel.minBrightness, 3) + ", " + AppUtilsKt.roundDouble(cameraController.brightnessChannel.maxBrightness, 3) + legacyMark + " " + configLabel;
        return exposureMode + ", " + whiteBalance + " (" + gains + "), " + tonemapMode + ", " + awbChannel + " (" + brightness + ")" + ", " + LightController.diffuser.name() + ", " + LightController.lightSource.name();
    }

    @Override // app.sensor.ActiveSensor
    public final CameraMode getMode() {
        return CameraMode.CAM;
    }

    @Override // app.sensor.ActiveSensor
    public final boolean isSupported() {
        return true;
    }

    @Override // app.sensor.ActiveSensor
    public final Double getVValue() {
        return computeValue(this.controller.brightnessChannel, UnitConversionFactor.V);
    }

    @Override // app.sensor.ActiveSensor
    public final boolean isAvailable() {
        boolean available;
        CameraCapabilities cameraCapabilities = this.controller.capabilities;
        // Short-circuit order means isWorking, and the report it may send, runs only after the
        // capability and permission checks pass.
        if (cameraCapabilities.exposureProperties && cameraCapabilities.imageProperties && CameraPermissions.isGranted() && isWorking()) {
            available = true;
        } else {
            available = false;
        }

        return available;
    }

    public final boolean isWorking() {
        CameraController cameraController;
        boolean working;

        cameraController = this.controller;
        // The camera counts as working only while the error count stays below 10.
        if (cameraController.errorCount < 10) {
            working = true;
        } else {
            working = false;
        }
        // The report is sent only when the close log holds exactly 20 entries, and the log is
        // locked while it is joined into the message.
        if (!working && cameraController.closeLog.size() == 20) {
            synchronized (cameraController.closeLog) {
                ErrorReporter.report(new ValidationException("ANALYZE: Cam not working for the following reasons:\n- ".concat(CollectionsKt.joinToString((Iterable) cameraController.closeLog, "\n- ", "", "", -1, "...", null))));
            }
        }
        return working;
    }

    @Override // app.sensor.ActiveSensor
    public final void setMeasurementType(ColorTemperatureMode colorTemperatureMode) {
        OnboardingUtils.checkNotNullParameter("measurementType", colorTemperatureMode);
        CameraController cameraController = this.controller;
        // Processing mode is set first. The channel choice reads the controller's exposure mode,
        // so under AE the channel stays AE whatever the unit.
        cameraController.setProcessingMode(colorTemperatureMode.processingMode);
        ExposureMode exposureMode = cameraController.getExposureMode();
        UnitConversionFactor unitConversionFactor = colorTemperatureMode.unit;
        switchChannel(exposureMode == ExposureMode.AE ? AwbChannel.AE : unitConversionFactor.channelType.imageChannel);
    }

    /**
     * Opening is asynchronous: openCamera returns at once, and the outcome arrives on
     * stateCallback on the camera thread.
     */
    public final void startCamera() {
        CameraController cameraController = this.controller;
        CameraParams cameraParams;
        cameraParams = cameraController.settings;

        // Each later check overrides the earlier ones. A null lastTimestamp wins, then opening, not
        // ready, missing permissions, and already running.
        String runningReason = cameraController.running ? "I'm running already" : "";
        String permissionReason = !CameraPermissions.isGranted() ? "not all camera permissions are given" : runningReason;
        String readyReason = !cameraController.ready ? "front camera is not available to start" : permissionReason;
        String startingReason = cameraController.opening ? "I'm already attempting to start" : readyReason;
        // An empty reason means nothing prevents opening the camera
        if (OnboardingUtils.areEqual(cameraController.lastTimestamp == null ? "I'm still processing an image" : startingReason, "")) {
            // opening is set before the camera opens, so a second call in the meantime reports that
            // a start is already in progress.
            cameraController.opening = true;
            try {
                cameraController.cameraDevice = null;
                CameraManager cameraManager = cameraController.cameraManager;
                String cameraId = cameraParams.cameraId;
                CameraDeviceCallback cameraDeviceCallback = cameraController.stateCallback;
                Handler handler = cameraController.cameraThread;
                // cameraThread must be initialised before the camera can be started.
                if (handler != null) {
                    cameraManager.openCamera(cameraId, cameraDeviceCallback, handler);
                    return;
                } else {
                    OnboardingUtils.throwUninitializedProperty("cameraThread");
                    throw null;
                }
            } catch (CameraAccessException e) {
                String message = e.getMessage();
                // A null message becomes empty, so the substring checks below simply fail to
                // match.
                String errorMessage = message != null ? message : "";
                // A sensor-privacy block is recorded in CameraPermissions, a policy block gives a
                // warning, and a refusal to open this camera id from the background is ignored;
                // anything else is logged as an error.
                if (StringsKt.contains(errorMessage, "sensor privacy", false)) {
                    CameraPermissions.sensorPrivacyBlocked = true;
                } else {
                    if (StringsKt.contains(errorMessage, "disabled by policy", false)) {
                        ErrorReporter.reportWarning(new ValidationException("ANALYZE: Camera disabled by policy! Should happen in background only."));
                    } else if (!StringsKt.contains(errorMessage, "cannot open camera \"" + cameraParams.cameraId + "\" from background", false)) {
                        ErrorReporter.logError("Camera exception when opening Camera2 camera!", e);
                    }
                }
                // Every CameraAccessException ends in gracefulClose, whichever branch reported it.
                cameraController.gracefulClose("Exception whilst camera2Manager.openCamera()", true);
                return;
            }
        }
    }

    public final void switchChannel(AwbChannel awbChannel) {
        OnboardingUtils.checkNotNullParameter("channel", awbChannel);
        CameraController cameraController = this.controller;
        // Does nothing when the channel is already active. Otherwise the change is posted to the
        // image thread as a CameraTask, so it runs in order with the other work queued there.
        if (cameraController.brightnessChannel == awbChannel) {
            return;
        }
        Handler handler = cameraController.imageThread;
        if (handler != null) {
            handler.post(new CameraTask(cameraController, 21, awbChannel));
        } else {
            OnboardingUtils.throwUninitializedProperty("imageThread");
            throw null;
        }
    }
}
