/*
 * Receives each completed capture, turns it into a FrameResult, stores it in the controller's
 * exposure cache under its sensor timestamp, and then asks the controller to match it as an
 * EXPOSURE event. For frames numbered up to 2 it also probes which result fields the device fills
 * in and records them in the controller's CameraCapabilities. If overall support changes, it
 * re-resolves the exposure mode and closes the camera. At frame 2 it settles the tonemap mode.
 * Aborted sequences are accepted without any action.
 */
package app.camera;

import app.camera.params.CameraParams;
import app.camera.params.FrameResult;
import app.camera.model.TonemapMode;
import app.logging.ErrorReporter;
import app.main.helpers.AppUtilsKt;
import app.onboarding.OnboardingUtils;
import app.settings.ValidationException;

import android.graphics.PointF;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.TonemapCurve;

public final class CaptureListener extends CameraCaptureSession.CaptureCallback {

    public final CameraController cameraController;

    public CaptureListener(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        ColorSpaceTransform colorSpaceTransform;
        long timestamp;
        Long timestampValue;
        boolean useAutoTonemap;
        boolean linearTonemap;
        TonemapCurve tonemapCurve;
        OnboardingUtils.checkNotNullParameter("session", session);
        OnboardingUtils.checkNotNullParameter("request", request);
        OnboardingUtils.checkNotNullParameter("result", result);
        CameraController cameraController = this.cameraController;
        // The first frames are used to probe which values the device actually reports
        if (result.getFrameNumber() <= 2) {
            CameraCapabilities cameraCapabilities = cameraController.capabilities;
            // Support is compared before and after probing; any change triggers the exposure-mode
            // reset below.
            boolean wasFullySupported = cameraCapabilities.isSupported();
            // Exposure properties count only when aperture, sensitivity and exposure time are all
            // present.
            cameraCapabilities.exposureProperties = (result.get(CaptureResult.LENS_APERTURE) == null || result.get(CaptureResult.SENSOR_SENSITIVITY) == null || result.get(CaptureResult.SENSOR_EXPOSURE_TIME) == null) ? false : true;
            cameraCapabilities.whiteBalanceGains = result.get(CaptureResult.COLOR_CORRECTION_GAINS) != null;
            try {
                // A failed read is logged and counted as having no colour correction matrix.
                colorSpaceTransform = result.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
            } catch (Exception e) {
                ErrorReporter.logError("ANALYZE: Could not read color correction transform!", e);
                colorSpaceTransform = null;
            }
            cameraCapabilities.colorCorrectionMatrix = colorSpaceTransform != null;
            try {
                tonemapCurve = result.get(CaptureResult.TONEMAP_CURVE);
            } catch (IllegalArgumentException e) {
                ErrorReporter.logError("INFO: Probably TONEMAP_CURVE not in CaptureResult or tonemap values are out of range (0-1).", e);
                tonemapCurve = null;
            }
            // Manual tonemap is probed only while MTM is requested and a curve was returned;
            // otherwise manualTonemap keeps its earlier value.
            if (cameraController.tonemapMode == TonemapMode.MTM && tonemapCurve != null) {
                int pointCount = tonemapCurve.getPointCount(0);
                // A two-point curve counts as linear. Otherwise the middle point of channel 0,
                // rounded to two decimals, must lie on the diagonal: (0.50, 0.50) passes and
                // (0.50, 0.73) fails.
                if (pointCount == 2) {
                    linearTonemap = true;
                } else {
                    PointF point = tonemapCurve.getPoint(0, pointCount / 2);
                    point.set(AppUtilsKt.roundFloat(2, point.x), AppUtilsKt.roundFloat(2, point.y));
                    linearTonemap = point.x == point.y;
                }
                cameraCapabilities.manualTonemap = linearTonemap;
            }
            if (wasFullySupported != cameraCapabilities.isSupported()) {
                // The exposure mode is re-resolved before the close, so it is already updated when
                // the session shuts down.
                cameraController.resolveExposureMode();
                cameraController.gracefulClose("swapping to ME after capability change", true);
            }
            Float aperture = result.get(CaptureResult.LENS_APERTURE);
            if (aperture != null) {
                float apertureValue = aperture.floatValue();
                CameraParams cameraParams = cameraController.settings;
                Float expectedAperture = cameraParams.aperture;
                OnboardingUtils.checkNotNull(expectedAperture);
                // Apertures are compared at three decimals, so tiny float differences do not raise
                // a warning; the expected aperture must be set.
                if (AppUtilsKt.roundFloat(3, expectedAperture.floatValue()) != AppUtilsKt.roundFloat(3, apertureValue)) {
                    ErrorReporter.reportWarning(new ValidationException("ANALYZE: Aperture from result (" + apertureValue + ") unequal to aperture in available apertures in characteristics (" + cameraParams.aperture + ")!"));
                }
            }
            if (result.getFrameNumber() == 2) {
                // At frame 2 MTM is kept only if it was requested and the probe did not find the
                // curve non-linear; a manualTonemap that was never probed (null) still keeps MTM.
                if (cameraController.tonemapMode != TonemapMode.MTM || OnboardingUtils.areEqual(cameraCapabilities.manualTonemap, Boolean.FALSE)) {
                    useAutoTonemap = true;
                } else {
                    useAutoTonemap = false;
                }
                cameraController.tonemapMode = useAutoTonemap ? TonemapMode.ATM : TonemapMode.MTM;
                if (OnboardingUtils.areEqual(cameraCapabilities.manualTonemap, Boolean.FALSE)) {
                    ErrorReporter.reportWarning(new ValidationException("ANALYZE: Manual tonemap capability was false. We assume it's true on all devices!"));
                }
            }
        }
        try {
            result.get(CaptureResult.COLOR_CORRECTION_TRANSFORM);
        } catch (Exception e) {
            ErrorReporter.logError("ANALYZE: Could not read color correction transform!", e);
        }
        Long frameDuration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
        // Frame duration is in nanoseconds: 33,333,333 ns gives 1 / 0.0333 s, which rounds to 30.0
        // fps.
        Double frameRate = frameDuration != null ? Double.valueOf(AppUtilsKt.roundDouble(1 / (frameDuration.longValue() / 1.0E9d), 1)) : null;
        // A missing sensor timestamp becomes -1, which is then used both as the cache key and as
        // the value passed to matchFrame.
        FrameResult frameResult = new FrameResult(result.get(CaptureResult.SENSOR_SENSITIVITY), result.get(CaptureResult.SENSOR_EXPOSURE_TIME), timestamp = (timestampValue = result.get(CaptureResult.SENSOR_TIMESTAMP)) != null ? timestampValue.longValue() : -1L, frameRate, result.getSequenceId(), result.getFrameNumber());
        RggbChannelVector rggbChannelVector = result.get(CaptureResult.COLOR_CORRECTION_GAINS);
        if (rggbChannelVector != null) {
            // Gains are copied into a new vector with each component checked by
            // FrameResult.checkedGain; with no gains, colorGains is left as FrameResult's
            // constructor set it.
            frameResult.colorGains = new RggbChannelVector(FrameResult.checkedGain("red", rggbChannelVector.getRed()), FrameResult.checkedGain("greenEven", rggbChannelVector.getGreenEven()), FrameResult.checkedGain("greenOdd", rggbChannelVector.getGreenOdd()), FrameResult.checkedGain("blue", rggbChannelVector.getBlue()));
        }
        Long timestampKey = Long.valueOf(timestamp);
        ImageCache frameCache = cameraController.exposureCache;
        // latestValue is what CameraMeasurement.getState reads for its gains, and put also keeps
        // the frame under its timestamp.
        frameCache.latestKey = timestampKey;
        frameCache.latestValue = frameResult;
        frameCache.put(timestampKey, frameResult);
        // Matching runs only after the frame is in the cache, so the controller can look it up by
        // this timestamp.
        cameraController.matchFrame(CaptureEvent.EXPOSURE, timestamp);
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        OnboardingUtils.checkNotNullParameter("session", session);
    }
}
