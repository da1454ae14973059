/*
 * Runnable that records an ISO and an exposure time on a CameraController as its applied values;
 * it only stores them and does not touch any capture request.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class ApplySettingsRunnable implements Runnable {
    public final CameraController owner;
    public final int iso;
    public final long exposureTime;
    public ApplySettingsRunnable(CameraController cameraController, int iso, long exposureTime) {
        this.owner = cameraController;
        this.iso = iso;
        this.exposureTime = exposureTime;
    }
    @Override
    public final void run() {
        CameraController cameraController = this.owner;
        Intrinsics.checkNotNullParameter(cameraController, "this$0");
        // These are the values onConfigured later passes to applySensorValues when a manual
        // session is set up.
        cameraController.appliedSensitivity = this.iso;
        cameraController.appliedExposureTime = this.exposureTime;
    }
}
