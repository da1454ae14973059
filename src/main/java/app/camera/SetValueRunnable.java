/*
 * Runnable that changes one controller value by kind: 0 sets brightnessThreshold, and any other
 * kind sets a new exposure time while keeping appliedSensitivity.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

public final class SetValueRunnable implements Runnable {
    public final int kind;
    public final CameraController owner;
    public final double value;
    public SetValueRunnable(CameraController cameraController, double value, int kind) {
        this.kind = kind;
        this.owner = cameraController;
        this.value = value;
    }
    @Override
    public final void run() {
        int kind = this.kind;
        double value = this.value;
        CameraController cameraController = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cameraController, "this$0");
                // Clamped to 0.1..0.9, e.g. 1.2 becomes 0.9; ProcessFrameCoroutine measures EV as
                // log2 of brightness over this threshold.
                cameraController.brightnessThreshold = Math.min(0.9d, Math.max(0.1d, value));
                return;
            default:
                Intrinsics.checkNotNullParameter(cameraController, "this$0");
                // value is in seconds and becomes nanoseconds, e.g. 0.01 gives 10000000.
                cameraController.applySensorValues(cameraController.appliedSensitivity, (long) (value * 1000000000.0d));
                return;
        }
    }
}
