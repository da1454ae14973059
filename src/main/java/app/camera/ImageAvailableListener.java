/*
 * Takes the newest frame from the reader and records it in the controller's imageCache, both under
 * its timestamp and as the latest entry, then reports the timestamp to matchFrame as an image
 * event.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final CameraController owner;
    public ImageAvailableListener(CameraController cameraController) {
        this.owner = cameraController;
    }
    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        CameraController cameraController = this.owner;
        // Returns null when no frame is queued, and then nothing is recorded.
        Image image = imageReader.acquireLatestImage();
        if (image != null) {
            Long timestamp = image.getTimestamp();
            ImageCache frameCache = cameraController.imageCache;
            frameCache.latestKey = timestamp;
            frameCache.latestValue = image;
            frameCache.put(timestamp, image);
            cameraController.matchFrame(CaptureEvent.IMAGE, image.getTimestamp());
        }
    }
}
