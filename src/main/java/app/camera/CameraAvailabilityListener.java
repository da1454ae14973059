/*
 * Mirrors camera-service availability events into the controller's ready flag: an available event
 * sets it and an unavailable event clears it.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraManager;

/**
 * Tracks availability only for the configured camera id and ignores other ids. Either event clears
 * opening.
 */
public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final CameraController owner;
    public CameraAvailabilityListener(CameraController cameraController) {
        super();
        this.owner = cameraController;
    }
    @Override
    public final void onCameraAvailable(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        CameraController cameraController = this.owner;
        // The configured id is read on every callback, so a change to settings.cameraId takes
        // effect without a new listener; cameraId itself is non-null here, so a null configured id
        // never matches.
        if (Intrinsics.areEqual(cameraId, cameraController.settings.cameraId)) {
            cameraController.ready = true;
            cameraController.opening = false;
        }
    }
    @Override
    public final void onCameraUnavailable(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        CameraController cameraController = this.owner;
        if (Intrinsics.areEqual(cameraId, cameraController.settings.cameraId)) {
            cameraController.ready = false;
            cameraController.opening = false;
        }
    }
}
