package app.camera;

import K4.s_2;

/**
 * Only records the sensitivity and exposure time as applied. No capture request is sent from here.
 */
public final class ApplySettingsRunnable implements Runnable {
    public final CameraController owner;
    public final int iso;
    public final long exposureTime;
    public ApplySettingsRunnable(CameraController cameraController, int i, long j) {
        this.owner = cameraController;
        this.iso = i;
        this.exposureTime = j;
    }
    @Override
    public final void run() {
        CameraController cameraController = this.owner;
        s_2.g("this$0", cameraController);
        cameraController.appliedSensitivity = this.iso;
        cameraController.appliedExposureTime = this.exposureTime;
    }
}
