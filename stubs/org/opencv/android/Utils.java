package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's Android bitmap conversion, whose native half needs Android's graphics
 * library: it converts in Java, between an ARGB_8888 bitmap and an RGBA (8UC4) or grey (8UC1) Mat.
 */
public class Utils {
	public static void bitmapToMat(Bitmap bitmap, Mat mat) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] rgba = new byte[pixels.length * 4];
		for (int i = 0; i < pixels.length; i++) {
			rgba[i * 4] = (byte) (pixels[i] >> 16);
			rgba[i * 4 + 1] = (byte) (pixels[i] >> 8);
			rgba[i * 4 + 2] = (byte) pixels[i];
			rgba[i * 4 + 3] = (byte) (pixels[i] >>> 24);
		}
		mat.create(height, width, CvType.CV_8UC4);
		mat.put(0, 0, rgba);
	}

	public static void matToBitmap(Mat mat, Bitmap bitmap) {
		int width = mat.cols();
		int height = mat.rows();
		int channels = mat.channels();
		byte[] data = new byte[width * height * channels];
		mat.get(0, 0, data);
		// Written through the pixel buffer (RGBA bytes), as OpenCV's native half does: decoded bitmaps are immutable.
		byte[] rgba = new byte[width * height * 4];
		for (int i = 0; i < width * height; i++) {
			rgba[i * 4] = data[i * channels];
			rgba[i * 4 + 1] = channels == 1 ? data[i] : data[i * channels + 1];
			rgba[i * 4 + 2] = channels == 1 ? data[i] : data[i * channels + 2];
			rgba[i * 4 + 3] = channels == 4 ? data[i * channels + 3] : (byte) 0xff;
		}
		bitmap.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(rgba));
	}
}
