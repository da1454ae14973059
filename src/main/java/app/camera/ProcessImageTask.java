/*
 * Runnable that carries one frame's controller, timestamp, frame delta, YUV image and FrameResult
 * and, when run, hands them unchanged to a new ProcessFrameCoroutine through
 * CameraUtils.runBlocking.
 */
package app.camera;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.YuvImage;

import app.camera.params.FrameResult;
import app.util.CameraUtils;

public final class ProcessImageTask implements Runnable {
    public final CameraController owner;
    public final long timestamp;
    public final long frameDelta;
    public final YuvImage image;
    /**
     * Passed to the coroutine as its frameResult, whose frame number, colour gains, request id,
     * ISO and exposure time drive metering and exposure control.
     */
    public final FrameResult exposureToImage;
    public ProcessImageTask(CameraController cameraController, long timestamp, long frameDelta, YuvImage yuvImage, FrameResult frameResult) {
        this.owner = cameraController;
        this.timestamp = timestamp;
        this.frameDelta = frameDelta;
        this.image = yuvImage;
        this.exposureToImage = frameResult;
    }
    @Override
    public final void run() {
        CameraController cameraController = this.owner;
        Intrinsics.checkNotNullParameter(cameraController, "this$0");
        FrameResult frameResult = this.exposureToImage;
        Intrinsics.checkNotNullParameter(frameResult, "$exposureToImage");
        long frameDelta = this.frameDelta;
        YuvImage yuvImage = this.image;
        long timestamp = this.timestamp;
        CameraUtils.runBlocking(new ProcessFrameCoroutine(cameraController, timestamp, frameDelta, yuvImage, frameResult, null));
    }
}
