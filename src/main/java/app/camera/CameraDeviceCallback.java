/*
 * Reacts to the camera device's lifecycle for a CameraController. When the device opens, it stores
 * the device, aborts and closes any earlier capture session, builds an ImageReader and asks the
 * device for a new session on the controller's camera thread, with sessionStateCallback receiving
 * the outcome. Close, disconnect and error events all end in gracefulClose, and only errors and
 * session-creation failures pass true as its flag.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.os.Handler;

import java.util.List;

import app.logging.ErrorReporter;
import app.settings.ValidationException;
import app.util.CameraUtils;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {
    public final CameraController owner;
    public CameraDeviceCallback(CameraController cameraController) {
        super();
        this.owner = cameraController;
    }
    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");
        this.owner.gracefulClose("camera device onClosed()", false);
    }
    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");
        // The device is closed before gracefulClose, both here and in onError, so the hardware is
        // released whatever the controller does next.
        cameraDevice.close();
        this.owner.gracefulClose("camera device onDisconnected()", false);
    }
    @Override
    public final void onError(CameraDevice cameraDevice, int error) {
        String description;
        Intrinsics.checkNotNullParameter(cameraDevice, "device");
        cameraDevice.close();
        this.owner.gracefulClose("camera device onError()", true);
        switch (error) {
            case ERROR_CAMERA_IN_USE:
                description = "Camera in use";
                break;
            case ERROR_MAX_CAMERAS_IN_USE:
                description = "Maximum cameras in use";
                break;
            case ERROR_CAMERA_DISABLED:
                // A disabled camera only sets the shared flag and returns, so it is never
                // reported; every other code is reported with its number and text, e.g.
                // ERROR_CAMERA_IN_USE gives "ERROR: Camera error code 1: Camera in use".
                CameraPermissions.cameraDisabled = true;
                return;
            case ERROR_CAMERA_DEVICE:
                description = "Fatal (device)";
                break;
            case ERROR_CAMERA_SERVICE:
                description = "Fatal (service)";
                break;
            default:
                description = "Unknown";
                break;
        }
        ErrorReporter.report(new ValidationException("ERROR: Camera error code " + error + ": " + description));
    }
    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");
        CameraController cameraController = this.owner;
        cameraController.cameraDevice = cameraDevice;
        try {
                CameraCaptureSession cameraCaptureSession = cameraController.captureSession;
            if (cameraCaptureSession != null) {
                // In-flight captures of the previous session are discarded before it is closed and
                // the field cleared, so no earlier session survives a reopen.
                cameraCaptureSession.abortCaptures();
            }
            CameraCaptureSession previousSession = cameraController.captureSession;
            if (previousSession != null) {
                previousSession.close();
            }
            cameraController.captureSession = null;
            ImageReader imageReader = cameraController.createImageReader();
            // If no reader can be built, no session is requested and the device stays open without
            // one.
            if (imageReader != null) {
                cameraController.imageReader = imageReader;
                CameraDevice openedDevice = cameraController.cameraDevice;
                if (openedDevice != null) {
                    List surfaces = CameraUtils.listOf(imageReader.getSurface());
                    CaptureSessionCallback captureSessionCallback = cameraController.sessionStateCallback;
                    Handler handler = cameraController.cameraThread;
                    // cameraThread must be set before a device opens; otherwise the thrown
                    // exception lands in the generic catch below, which reports and closes.
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraThread");
                        throw null;
                    }
                    openedDevice.createCaptureSession(surfaces, captureSessionCallback, handler);
                }
            }
        } catch (IllegalStateException unused) {
        } catch (Exception e) {
            ErrorReporter.reportException("Unexpected error whilst creating capture session!", e);
            cameraController.gracefulClose("exception in createCaptureSession()", true);
        }
    }
}
