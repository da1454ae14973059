/*
 * Wraps three callbacks as one Kotlin one-argument function, chosen by kind. Kind 1 takes an
 * AeResult and turns the frame's aperture, exposure time, ISO and exposure bias into a light
 * intensity. It then corrects that value with the device calibration for the controller's
 * brightness channel and stores both values on the CameraMeasurement receiver. Kind 0 reacts to a
 * remote config fetch: it posts event 21 with no calibration or loads calibration for the
 * configured curves group. Any other kind only logs readiness. Kinds other than 1 take a Boolean
 * and reach their handling through onLogReady, which switches on kind a second time.
 */
package app.camera.state;

import devlog.DevLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.lightray.photone.core.calibration.CalibrationData;
import io.lightray.photone.core.calibration.CalibrationProfile;
import io.lightray.photone.view.DeveloperModeFragment;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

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

import events.Event;

/**
 * [CalibrationCallback] dispatches to one of several target methods selected by [kind].
 */
public final class CalibrationCallback extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed at construction; it selects both the reflected target passed to the superclass and the
     * branch taken in invoke and onLogReady.
     */
    public final int kind;

    /**
     * `kind` picks the target reported to the superclass: 1 is CameraMeasurement.updateIntensity, 2
     * is DeveloperModeFragment.logReady, and any other value is
     * CalibrationManager.onRemoteConfigFetched.
     */
    public CalibrationCallback(int kind, Object receiver) {
        // Arity 1 matches the single argument invoke accepts; the owner class, name and JVM
        // signature only describe the target, while the work itself is done in invoke.
        super(1, receiver,
                kind == 1 ? CameraMeasurement.class : kind == 2 ? DeveloperModeFragment.class : CalibrationManager.class,
                kind == 1 ? "updateIntensity" : kind == 2 ? "logReady" : "onRemoteConfigFetched",
                kind == 1 ? "updateIntensity(Lio/lightray/photone/core/models/AeResult;)V" : kind == 2 ? "logReady(Z)V" : "onRemoteConfigFetched(Z)V", 0);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Only kind 1 takes AeResult. Every other kind expects a Boolean and goes through
        // onLogReady.
        switch (this.kind) {
            case 0:
                onLogReady(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            case 1: {
                // A value that is not an AeResult fails this cast with ClassCastException, and the
                // next line rejects null.
                AeResult image = (AeResult) value;
                Intrinsics.checkNotNullParameter(image, "p0");
                final CameraMeasurement target = (CameraMeasurement) this.receiver;
                // Aperture comes from the front camera parameters, not from the frame; the null
                // check throws if those parameters are unset.
                CameraParams config = Cameras.frontCamera;
                Intrinsics.checkNotNull(config);
                // If aperture, ISO or exposure time is missing, nothing is written, so intensity
                // and measuredValue keep their previous values.
                if (config.aperture != null) {
                    float targetAperture = config.aperture;
                    FrameResult imageProps = image.frameResult;
                    if (imageProps.iso != null && imageProps.exposureDuration != null) {
                        int iso = imageProps.iso;
                        double exposureDuration = imageProps.exposureDuration;
                        Double ev = image.ev;
                        // A missing exposure value counts as a bias of 0, which multiplies the
                        // intensity by 2^0 = 1.
                        double exposureBias = ev != null ? ev : 0.0d;

                        // Equals aperture² / (exposure × ISO / 3.125) × 2^bias, computed in log2
                        // space, with the aperture term passed through float. Example: aperture
                        // 2.0, exposure 0.01 s, ISO 100 and bias 0 give 2·1 + 6.644 − 5 = 3.644,
                        // and 2^3.644 = 12.5, matching 4 / (0.01 × 32).
                        double currentIntensity = Math.pow(2.0d, 2.0f * (float) (Math.log(targetAperture) / Logarithms.LN2) - (Math.log(exposureDuration) / Logarithms.LN2) - (Math.log(iso / 3.125d) / Logarithms.LN2)) * Math.pow(2.0d, exposureBias);
                        // Stored before any calibration lookup, so intensity is updated even if a
                        // lookup below throws.
                        target.intensity = currentIntensity;

                        CameraController controller = target.controller;
                        AwbChannel imageBrightnessChannel = controller.brightnessChannel;
                        Intrinsics.checkNotNullParameter(imageBrightnessChannel, "imageBrightnessChannel");
                        CalibrationProfile calibration = CalibrationSupport.deviceCalibration;
                        if (calibration == null) {
                            // throwUninitializedPropertyAccessException always throws; the throw
                            // null after it never runs and only ends the branch for the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("deviceCalibration");
                            throw null;
                        }

                        // The profile is looked up three times for the same channel, once per
                        // value; a channel absent from the profile yields null here.
                        CalibrationData imageBrightnessChannelCalibrationValues = calibration.getChannels().get(imageBrightnessChannel);

                        // With no entry for the channel the dark level is NaN, and Math.max
                        // returns NaN for a NaN operand, so measuredValue becomes NaN in that
                        // case.
                        double intensityOfBlack = imageBrightnessChannelCalibrationValues != null
                                ? imageBrightnessChannelCalibrationValues.getI_raw_dark()
                                : Double.NaN;

                        // Dark-subtracted intensity, clamped at 0: intensity 12.5 with a dark
                        // level of 0.5 gives 12.0, and any dark level above 12.5 gives 0.
                        double result = Math.max(currentIntensity - intensityOfBlack, 0.0d);

                        AwbChannel imageBrightnessChannel2 = controller.brightnessChannel;
                        Intrinsics.checkNotNullParameter(imageBrightnessChannel2, "imageBrightnessChannel");
                        CalibrationProfile calibration2 = CalibrationSupport.deviceCalibration;
                        if (calibration2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceCalibration");
                            throw null;
                        }
                        CalibrationData imageBrightnessChannelCalibrationValues2 = calibration2.getChannels().get(imageBrightnessChannel2);
                        double m = imageBrightnessChannelCalibrationValues2 != null
                                ? imageBrightnessChannelCalibrationValues2.getM()
                                : Double.NaN;
                        // The slope m scales the dark-subtracted value; m = 2 turns 12.0 into
                        // 24.0.
                        double scaledIntensity = m * result;

                        AwbChannel imageBrightnessChannel3 = controller.brightnessChannel;
                        Intrinsics.checkNotNullParameter(imageBrightnessChannel3, "imageBrightnessChannel");
                        CalibrationProfile calibration3 = CalibrationSupport.deviceCalibration;
                        if (calibration3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("deviceCalibration");
                            throw null;
                        }

                        CalibrationData imageBrightnessChannelCalibrationValues3 = calibration3.getChannels().get(imageBrightnessChannel3);
                        Double[][] linearityCurve;
                        // Falls back to the shared DEFAULT_CURVE when the channel has no entry or
                        // its entry has no L array.
                        if (imageBrightnessChannelCalibrationValues3 == null || (linearityCurve = imageBrightnessChannelCalibrationValues3.getL_array()) == null) {
                            linearityCurve = CalibrationSupport.DEFAULT_CURVE;
                        }

                        // The curve is evaluated at the dark-subtracted value, not at the scaled
                        // one.
                        double curveFactor = AnalyticsTracker.interpolate(result, linearityCurve);
                        // The result is measuredValue = m × max(intensity − dark, 0) × curve
                        // factor.
                        target.measuredValue = scaledIntensity * curveFactor;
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
     * Kind 0: an empty curves group posts event 21 with no calibration; otherwise calibration for
     * that group is loaded. Any other kind logs readiness and adds a timeout mark when `flag` is
     * true.
     */
    public void onLogReady(boolean flag) {
        // The same empty string serves as the comparison value for the curves group and as the log
        // suffix when flag is false.
        String empty = "";
        switch (this.kind) {
            // Kind 0 ignores flag, so a fetch passed in as false is handled the same as a
            // successful one.
            case 0:
                String curvesGroup = RemoteConfig.curvesGroup();
                if (Intrinsics.areEqual(curvesGroup, empty)) {
                    // Event 21 is also what CalibrationManager.loadCalibration posts when it
                    // finishes, so listeners receive it on both paths; here the payload is null.
                    Events.post(new Event(21, null));
                } else {
                    // Runs on the current thread and can block there while loadCalibration waits
                    // on a remote fetch.
                    CalibrationManager.loadCalibration(curvesGroup);
                }
                return;
            default:
                // A true flag appends a timeout marker; false appends nothing and leaves the bare
                // "log-ready" text.
                DevLogger.log("log-ready".concat(flag ? " timeout \u26a0\ufe0f" : empty));
                return;
        }
    }
}
