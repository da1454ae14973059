/*
 * Shuts a CameraController down: it closes the device, session and image reader, clears the device
 * and session references, resets repeatingRequestId to 0 and empties both caches. It then appends
 * the reason to closeLog, increments errorCount if asked, and finally clears opening.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;

import app.util.CameraUtils;

public final class CloseCameraRunnable implements Runnable {
    public final String reason;
    public final CameraController owner;
    public final boolean countError;
    public CloseCameraRunnable(CameraController cameraController, String reason, boolean countError) {
        this.reason = reason;
        this.owner = cameraController;
        this.countError = countError;
    }
    @Override
    public final void run() {
        String reason = this.reason;
        Intrinsics.checkNotNullParameter(reason, "$reason");
        CameraController owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        CameraDevice cameraDevice = owner.cameraDevice;
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        CameraCaptureSession cameraCaptureSession = owner.captureSession;
        if (cameraCaptureSession != null) {
            cameraCaptureSession.close();
        }
        ImageReader imageReader = owner.imageReader;
        if (imageReader != null) {
            imageReader.close();
        }
        owner.cameraDevice = null;
        owner.captureSession = null;
        owner.repeatingRequestId = 0;
        owner.exposureCache.evictAll();
        owner.imageCache.evictAll();
        StringBuilder sb = new StringBuilder();
        sb.append(reason);
        sb.append(" (");
        // The entry shows errorCount before this close is counted, e.g. reason "camera device
        // onError()" with errorCount 2 gives "camera device onError() (2)"; closeLog keeps at most
        // 20 entries.
        String message = sb.toString() + owner.errorCount + ")";
        CameraUtils.addBounded(owner.closeLog, message, 20);
        // ProcessFrameCoroutine zeroes errorCount and clears closeLog after each metered frame, so
        // these track closes since the last good frame.
        if (this.countError) {
            owner.errorCount++;
        }
        owner.opening = false;
    }
}
