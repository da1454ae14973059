package app.camera.capture;

import org.opencv.core.Mat;

/** The frame metering's shared state: whether OpenCV loaded, the centre mask, and the tone curve. */
public final class CaptureMode {
	public static final boolean openCvAvailable = loadOpenCv();
	/** The circle in the frame's centre that is metered, made for the frame size in use. */
	public static Mat circleMask;
	/** The camera's tone curve as {input, factor} points: linear. */
	public static Double[][] toneCurve = {{0.0, 1.0}, {1.0, 1.0}};

	private static boolean loadOpenCv() {
		try {
			System.loadLibrary("opencv_java4");
			return true;
		} catch (UnsatisfiedLinkError e) {
			// Off Android (a JVM on Linux), OpenCV's natives come with org.bytedeco's opencv.
			try {
				org.bytedeco.javacpp.Loader.load(org.bytedeco.opencv.opencv_java.class);
				return true;
			} catch (Throwable notThere) {
				return false;
			}
		}
	}
}
