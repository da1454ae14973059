package app.camera.state;

import runtime.Checks;

import devlog.DevLogger;
import devlog.DevLogs;

import results.VoidResult;

import functions.UnaryFunction;

import io.lightray.photone.core.calibration.ChannelCalibration;
import io.lightray.photone.core.calibration.DeviceCalibration;
import io.lightray.photone.view.DeveloperModeFragment;

import references.BoundFunctionReference;

import java.util.List;

import models.CameraSpecs;
import models.CaptureSettings;
import models.Channel;
import models.ImageProperties;

import metering.CameraState;
import metering.IntensityMeter;
import metering.MeterSettings;

import maths.Logarithms;

import calibrationdata.CalibrationStore;
import calibrationdata.RemoteConfig;

import helpers.CurveMath;
import helpers.Events;

import appstate.CalibrationEvents;

import events.Event;

import screens.DeveloperModeCompanion;

/**
 * [CalibrationCallback] dispatches to one of several target methods selected by [arity].
 */
public final class CalibrationCallback extends BoundFunctionReference implements UnaryFunction {
    public final int arity;

    /**
     * `arity` picks the target reported to the superclass: 1 is IntensityMeter.updateIntensity, 2
     * is DeveloperModeFragment.logReady, and any other value is
     * CalibrationManager.onRemoteConfigFetched.
     */
    public CalibrationCallback(int arity, Object receiver) {
        super(1, receiver,
                arity == 1 ? IntensityMeter.class : arity == 2 ? DeveloperModeFragment.class : CalibrationManager.class,
                arity == 1 ? "updateIntensity" : arity == 2 ? "logReady" : "onRemoteConfigFetched",
                arity == 1 ? "updateIntensity(Lio/lightray/photone/core/models/ImageProperties;)V" : arity == 2 ? "logReady(Z)V" : "onRemoteConfigFetched(Z)V");
        this.arity = arity;
    }

    @Override
    public Object apply(Object value) {
        // Only arity 1 takes ImageProperties. Every other arity expects a Boolean and goes through
        // onLogReady.
        switch (this.arity) {
            case 0:
                onLogReady(((Boolean) value).booleanValue());
                return VoidResult.INSTANCE;
            case 1: {
                ImageProperties image = (ImageProperties) value;
                Checks.checkParameterNotNull("p0", image);
                final IntensityMeter target = (IntensityMeter) this.receiver;
                target.getClass();
                CameraSpecs config = CameraState.cameraSpecs;
                Checks.checkNotNull(config);
                // Without an aperture, ISO or exposure duration nothing is updated, and both
                // intensities keep their previous values.
                if (config.aperture != null) {
                    float targetAperture = config.aperture;
                    CaptureSettings imageProps = image.captureSettings;
                    if (imageProps.iso != null && imageProps.exposureDuration != null) {
                        int iso = imageProps.iso;
                        double focalLength = imageProps.exposureDuration;
                        Double d = image.exposureBias;
                        // A missing exposure bias counts as 0, giving a factor of 1.
                        double exposureTime = d != null ? d : 0.0d;

                        // Equals N²/(t·ISO/3.125)·2^bias, with N the aperture and t the exposure
                        // duration. For N=2, t=0.01, ISO=100 and no bias: 4/0.32 = 12.5.
                        double currentIntensity = Math.pow(2.0d, 2.0f * (float) (Math.log(targetAperture) / Logarithms.LN2) - (Math.log(focalLength) / Logarithms.LN2) - (Math.log(iso / 3.125d) / Logarithms.LN2)) * Math.pow(2.0d, exposureTime);
                        target.intensity = currentIntensity;

                        Double[][] defaultCurve = CalibrationStore.DEFAULT_CURVE;
                        MeterSettings settings = target.settings;
                        Channel imageBrightnessChannel = settings.imageBrightnessChannel;
                        Checks.checkParameterNotNull("imageBrightnessChannel", imageBrightnessChannel);
                        DeviceCalibration calibration = CalibrationStore.deviceCalibration;
                        if (calibration == null) {
                            Checks.throwUninitialized("deviceCalibration");
                            throw null;
                        }

                        ChannelCalibration imageBrightnessChannelCalibrationValues = (ChannelCalibration) calibration.getChannels().get(imageBrightnessChannel);

                        // A channel without calibration gives NaN. Math.max keeps NaN, so
                        // calibratedIntensity ends up NaN.
                        double intensityOfBlack = imageBrightnessChannelCalibrationValues != null
                                ? imageBrightnessChannelCalibrationValues.getI_raw_dark()
                                : Double.NaN;

                        // The dark level is subtracted and the result clamped at 0, so readings
                        // below black become 0 rather than negative.
                        double result = Math.max(currentIntensity - intensityOfBlack, 0.0d);

                        Channel imageBrightnessChannel2 = settings.imageBrightnessChannel;
                        Checks.checkParameterNotNull("imageBrightnessChannel", imageBrightnessChannel2);
                        DeviceCalibration calibration2 = CalibrationStore.deviceCalibration;
                        if (calibration2 == null) {
                            Checks.throwUninitialized("deviceCalibration");
                            throw null;
                        }
                        ChannelCalibration imageBrightnessChannelCalibrationValues2 = (ChannelCalibration) calibration2.getChannels().get(imageBrightnessChannel2);
                        double m = imageBrightnessChannelCalibrationValues2 != null
                                ? imageBrightnessChannelCalibrationValues2.getM()
                                : Double.NaN;
                        double result2 = m * result;

                        List forbiddenChars = ForbiddenKeyChars.FORBIDDEN_CHARS;

                        Channel imageBrightnessChannel3 = settings.imageBrightnessChannel;
                        Checks.checkParameterNotNull("imageBrightnessChannel", imageBrightnessChannel3);
                        DeviceCalibration calibration3 = CalibrationStore.deviceCalibration;
                        if (calibration3 == null) {
                            Checks.throwUninitialized("deviceCalibration");
                            throw null;
                        }

                        ChannelCalibration imageBrightnessChannelCalibrationValues3 = (ChannelCalibration) calibration3.getChannels().get(imageBrightnessChannel3);
                        Double[][] l_array;
                        // Falls back to DEFAULT_CURVE when the channel has no calibration or no
                        // curve.
                        if (imageBrightnessChannelCalibrationValues3 == null || (l_array = imageBrightnessChannelCalibrationValues3.getL_array()) == null) {
                            l_array = CalibrationStore.DEFAULT_CURVE;
                        }

                        // The curve is read at the dark-corrected value, not the m-scaled one. The
                        // stored result is m·result·f.
                        double f = CurveMath.interpolate(result, l_array);
                        target.calibratedIntensity = result2 * f;
                    }
                }
                return VoidResult.INSTANCE;
            }
            default:
                onLogReady(((Boolean) value).booleanValue());
                return VoidResult.INSTANCE;
        }
    }

    /**
     * Arity 0: an empty curves group posts event 21 with no calibration; otherwise calibration for
     * that group is loaded. Any other arity logs readiness and adds a timeout mark when `flag` is
     * true.
     */
    public void onLogReady(boolean flag) {
        String empty = "";
        switch (this.arity) {
            case 0:
                ((CalibrationManager) this.receiver).getClass();
                String curvesGroup = RemoteConfig.curvesGroup();
                if (Checks.areEqual(curvesGroup, empty)) {
                    int defaultIndex = CalibrationEvents.defaultIndex;
                    Events.post(new Event(21, null));
                } else {
                    CalibrationManager.loadCalibration(curvesGroup);
                }
                return;
            default:
                DeveloperModeFragment fragment = (DeveloperModeFragment) this.receiver;
                DeveloperModeCompanion companion = DeveloperModeFragment.COMPANION;
                fragment.getClass();
                DevLogger logger = DevLogs.logger;
                DevLogger.log("log-ready".concat(flag ? " timeout \u26a0\ufe0f" : empty));
                return;
        }
    }
}
