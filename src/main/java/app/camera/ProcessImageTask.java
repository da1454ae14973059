package app.camera;

import K4.s_2;

import android.graphics.YuvImage;

import app.camera.params.FrameResult;
import app.util.CameraUtils;

/**
 * Processes one frame by running ProcessFrameCoroutine to completion. The thread that runs this
 * task blocks until the frame is fully handled.
 */
public final class ProcessImageTask implements Runnable {
    public final CameraController owner;
    public final long timestamp;
    public final long exposureTime;
    public final YuvImage image;
    public final FrameResult exposureToImage;
    public ProcessImageTask(CameraController cameraController, long timestamp, long exposureTime, YuvImage yuvImage, FrameResult frameResult) {
        this.owner = cameraController;
        this.timestamp = timestamp;
        this.exposureTime = exposureTime;
        this.image = yuvImage;
        this.exposureToImage = frameResult;
    }
    @Override
    public final void run() {
        CameraController cameraController = this.owner;
        s_2.g("this$0", cameraController);
        FrameResult frameResult = this.exposureToImage;
        s_2.g("$exposureToImage", frameResult);
        long exposureTime = this.exposureTime;
        YuvImage yuvImage = this.image;
        long timestamp = this.timestamp;
        // The null argument is the completion, so nothing is resumed afterwards.
        CameraUtils.runBlocking(new ProcessFrameCoroutine(cameraController, timestamp, exposureTime, yuvImage, frameResult, null));
    }
}
