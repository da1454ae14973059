/*
 * Continues the open sequence once the capture session exists. onConfigured stores the session,
 * then builds either the auto-exposure request or a manual one. For manual mode it resets the
 * exposure-loop state, creates a TEMPLATE_MANUAL builder, computes EV thresholds, initialises the
 * request and reapplies the stored sensitivity and exposure time. Failures to build the manual
 * request fall back to auto-exposure, except for an illegal state or a disconnected camera, which
 * close the camera.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import app.camera.model.ExposureMode;
import app.logging.ErrorReporter;
import app.settings.ValidationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraController owner;
    public CaptureSessionCallback(CameraController cameraController) {
        super();
        this.owner = cameraController;
    }
    @Override
    public final void onActive(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        super.onActive(cameraCaptureSession);
        // Only set here and never cleared in this class; ProcessFrameCoroutine steers manual
        // exposure only while it is true.
        this.owner.running = true;
    }
    @Override
    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
    }
    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "failedSession");
        cameraCaptureSession.close();
        this.owner.gracefulClose("capture session onConfigureFailed()", true);
    }
    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "configuredSession");
        CameraController cameraController = this.owner;
        // The device can be gone by the time the session is configured; the orphaned session is
        // closed and gracefulClose gets false as its flag, as in onClosed.
        if (cameraController.cameraDevice == null) {
            cameraCaptureSession.close();
            cameraController.gracefulClose("capture session onConfigured(), but cameraDevice == null", false);
            return;
        }
        cameraController.captureSession = cameraCaptureSession;
        if (cameraController.getExposureMode() == ExposureMode.AE) {
            cameraController.initCaptureRequestAe();
        } else {
            // Clearing evOffset makes the frame loop reseed it from the next frame's real
            // exposure, and emptying pendingCaptures drops brightness samples taken under the old
            // session.
            cameraController.stable = false;
            cameraController.frameCounter = 0;
            cameraController.pendingCaptures.clear();
            cameraController.evOffset = null;
            try {
                CameraDevice cameraDevice = cameraController.cameraDevice;
                Intrinsics.checkNotNull(cameraDevice);
                cameraController.captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_MANUAL);
                cameraController.computeEvThresholds();
                cameraController.initCaptureRequest();
                // appliedSensitivity and appliedExposureTime carry the values last stored there,
                // for instance by ApplySettingsRunnable, so a reconfigured session resumes with
                // them.
                cameraController.applySensorValues(cameraController.appliedSensitivity, cameraController.appliedExposureTime);
            } catch (IllegalArgumentException e) {
                ErrorReporter.reportWarning(new ValidationException("WARNING: IllegalArgumentException: Template type TEMPLATE_MANUAL not supported. Did fallback to AE!"));
                cameraController.fallbackToAe();
            } catch (IllegalStateException e2) {
                cameraController.gracefulClose("illegal state exception in initCaptureRequestME()", true);
            } catch (CameraAccessException e3) {
                // A null message is treated like any other text that lacks the template-6 phrase.
                String message = e3.getMessage();
                // The template-6 message falls back to AE. A disconnected camera closes the
                // camera as an error. Any other reason falls back to AE.
                if (message == null || !StringsKt.contains(message, "Error creating default request for template 6", false)) {
                    if (e3.getReason() == CameraAccessException.CAMERA_DISCONNECTED) {
                        ErrorReporter.reportException("Camera disconnected! Could not init capture request ME.", e3);
                        cameraController.gracefulClose("camera disconnected in initCaptureRequestME()", true);
                    } else {
                        ErrorReporter.reportException("Unexpected error whilst initializing capture request ME. This should never happen!", e3);
                        cameraController.fallbackToAe();
                    }
                } else {
                    ErrorReporter.reportWarning(new ValidationException("WARNING: CameraAccessException: TEMPLATE_MANUAL not supported. Did fallback to AE!"));
                    cameraController.fallbackToAe();
                }
            }
        }
    }
}
