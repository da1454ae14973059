package app.camera.state;

import kotlin.jvm.internal.Intrinsics;

import devlog.DevLogger;
import devlog.DevLogs;

import kotlin.Unit;

import app.common.functions.Function;

import io.lightray.photone.core.calibration.CalibrationData;
import io.lightray.photone.core.calibration.CalibrationProfile;
import io.lightray.photone.view.DeveloperModeFragment;

import j5.i_2;

import java.util.List;

import app.camera.params.CameraParams;
import app.camera.params.FrameResult;
import app.camera.model.AwbChannel;
import app.camera.params.AeResult;

import app.camera.Cameras;
import app.camera.CameraMeasurement;
import app.camera.CameraController;

import maths.Logarithms;

import calibration.CalibrationSupport;
import calibrationdata.RemoteConfig;

import analytics.AnalyticsTracker;
import helpers.Events;

import app.settings.Constants;

import events.Event;

import io.lightray.photone.view.DeveloperModeFragment;

/**
 * [CalibrationCallback] dispatches to one of several target methods selected by [arity].
 */
public final class CalibrationCallback extends i_2 implements Function {
    public final int arity;

    /**
     * `arity` picks the target reported to the superclass: 1 is CameraMeasurement.updateIntensity, 2
     * is DeveloperModeFragment.logReady, and any other value is
     * CalibrationManager.onRemoteConfigFetched.
     */
    public CalibrationCallback(int arity, Object receiver) {
        super(1, receiver,
                arity == 1 ? CameraMeasurement.class : arity == 2 ? DeveloperModeFragment.class : CalibrationManager.class,
                arity == 1 ? "updateIntensity" : arity == 2 ? "logReady" : "onRemoteConfigFetched",
                arity == 1 ? "updateIntensity(Lio/lightray/photone/core/models/AeResult;)V" : arity == 2 ? "logReady(Z)V" : "onRemoteConfigFetched(Z)V");
        this.arity = arity;
    }

    @Override
    public Object apply(Object value) {
        // Only arity 1 takes AeResult. Every other arity expects a Boolean and goes through
        // onLogReady.
        switch (this.arity) {
            case 0:
                onLogReady(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 1: {
                AeResult image = (AeResult) value;
                Intrinsics.checkNotNullParameter(image, "p0");
                final CameraMeasurement target = (CameraMeasurement) this.receiver;
                target.getClass();
                CameraParams config = Cameras.frontCamera;
                Intrinsics.checkNotNull(config);
                // Without an aperture, ISO or exposure duration nothing is updated, and both
                // intensities keep their previous values.
                if (config.aperture != null) {
                    float targetAperture = config.aperture;
                    FrameResult imageProps = image.frameResult;
                    if (imageProps.iso != null && imageProps.exposureDuration != null) {
                        int iso = imageProps.iso;
                        double focalLength = imageProps.exposureDuration;
                        Double d = image.ev;
                        // A missing exposure bias counts as 0, giving a factor of 1.
                        double exposureTime = d != null ? d : 0.0d;

                        // Equals N²/(t·ISO/3.125)·2^bias, with N the aperture and t the exposure
                        // duration. For N=2, t=0.01, ISO=100 and no bias: 4/0.32 = 12.5.
                        double currentIntensity = Math.pow(2.0d, 2.0f * (float) (Math.log(targetAperture) / Logarithms.LN2) - (Math.log(focalLength) / Logarithms.LN2) - (Math.log(iso / 3.125d) / Logarithms.LN2)) * Math.pow(2.0d, exposureTime);
                        target.intensity = currentIntensity;

                        Double[][] defaultCurve = CalibrationSupport.DEFAULT_CURVE;
                        CameraController settings = target.controller;
                        AwbChannel imageBrightnessChannel = settings.brightnessChannel;
                        Intrinsics.checkNotNullParameter(imageBrightnessChannel, "imageBrightnessChannel");
                        CalibrationProfile calibration = CalibrationSupport.deviceCalibration;
                        if (calibration == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceCalibration");
                            throw null;
                        }

                        CalibrationData imageBrightnessChannelCalibrationValues = (CalibrationData) calibration.getChannels().get(imageBrightnessChannel);

                        // A channel without calibration gives NaN. Math.max keeps NaN, so
                        // calibratedIntensity ends up NaN.
                        double intensityOfBlack = imageBrightnessChannelCalibrationValues != null
                                ? imageBrightnessChannelCalibrationValues.getI_raw_dark()
                                : Double.NaN;

                        // The dark level is subtracted and the result clamped at 0, so readings
                        // below black become 0 rather than negative.
                        double result = Math.max(currentIntensity - intensityOfBlack, 0.0d);

                        AwbChannel imageBrightnessChannel2 = settings.brightnessChannel;
                        Intrinsics.checkNotNullParameter(imageBrightnessChannel2, "imageBrightnessChannel");
                        CalibrationProfile calibration2 = CalibrationSupport.deviceCalibration;
                        if (calibration2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceCalibration");
                            throw null;
                        }
                        CalibrationData imageBrightnessChannelCalibrationValues2 = (CalibrationData) calibration2.getChannels().get(imageBrightnessChannel2);
                        double m = imageBrightnessChannelCalibrationValues2 != null
                                ? imageBrightnessChannelCalibrationValues2.getM()
                                : Double.NaN;
                        double result2 = m * result;

                        List forbiddenChars = ForbiddenKeyChars.FORBIDDEN_CHARS;

                        AwbChannel imageBrightnessChannel3 = settings.brightnessChannel;
                        Intrinsics.checkNotNullParameter(imageBrightnessChannel3, "imageBrightnessChannel");
                        CalibrationProfile calibration3 = CalibrationSupport.deviceCalibration;
                        if (calibration3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceCalibration");
                            throw null;
                        }

                        CalibrationData imageBrightnessChannelCalibrationValues3 = (CalibrationData) calibration3.getChannels().get(imageBrightnessChannel3);
                        Double[][] l_array;
                        // Falls back to DEFAULT_CURVE when the channel has no calibration or no
                        // curve.
                        if (imageBrightnessChannelCalibrationValues3 == null || (l_array = imageBrightnessChannelCalibrationValues3.getL_array()) == null) {
                            l_array = CalibrationSupport.DEFAULT_CURVE;
                        }

                        // The curve is read at the dark-corrected value, not the m-scaled one. The
                        // stored result is m·result·f.
                        double f = AnalyticsTracker.interpolate(result, l_array);
                        target.measuredValue = result2 * f;
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                onLogReady(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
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
                if (Intrinsics.areEqual(curvesGroup, empty)) {
                    int defaultIndex = Constants.defaultIndex;
                    Events.post(new Event(21, null));
                } else {
                    CalibrationManager.loadCalibration(curvesGroup);
                }
                return;
            default:
                DeveloperModeFragment fragment = (DeveloperModeFragment) this.receiver;
                DeveloperModeFragment.Companion companion = DeveloperModeFragment.Companion;
                fragment.getClass();
                DevLogger logger = DevLogs.logger;
                DevLogger.log("log-ready".concat(flag ? " timeout \u26a0\ufe0f" : empty));
                return;
        }
    }
}
