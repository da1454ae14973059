package devices;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the phone's front camera under Robolectric (a device, not rebuilt): it adds a front
 * camera with a lens, a sensor and manual control to Robolectric's CameraManager, and delivers
 * 640x480 YUV frames with their capture results to the listeners the app registers. A frame's
 * brightness follows the light that the run sets, times the exposure time and sensitivity the
 * app's request asks for (in automatic exposure the camera picks them); its colour gains are the
 * ones the run sets, or with the white balance off the ones the app asks for. It meters nothing:
 * the app computes everything.
 *
 * Its shadows are named in the tests' robolectric.properties.
 */
public final class FrontCamera {
	public static final String ID = "1";
	public static final float APERTURE = 2.0f;
	/** The scene's light: a frame at ISO 100 and 10 ms has this brightness (0..1), at twice that ISO twice of it. */
	public static volatile double light = 0.2;
	/** The colour gains of the automatic white balance, as the camera reports them. */
	public static volatile RggbChannelVector awbGains = new RggbChannelVector(2.0f, 1.0f, 1.0f, 1.5f);

	private static volatile CameraCaptureSession session;
	private static volatile CaptureRequest request;
	private static volatile CameraCaptureSession.CaptureCallback callback;
	private static volatile Handler callbackHandler;
	private static volatile ImageReader reader;
	private static volatile ImageReader.OnImageAvailableListener readerListener;
	private static volatile Handler readerHandler;
	private static volatile Image pending;
	private static long frameNumber;
	private static long timestamp = 1_000_000_000L;

	/** Adds the front camera to the phone. */
	public static void install() {
		session = null;
		request = null;
		reader = null;
		frameNumber = 0;
		CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
		ShadowCameraCharacteristics shadow = Shadows.shadowOf(characteristics);
		shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
		shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, new float[]{APERTURE});
		shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{3.0f});
		shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 3200));
		shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(100_000L, 200_000_000L));
		shadow.set(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION, 200_000_000L);
		shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
		shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
		shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{
				CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR});
		shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(
				new StreamConfiguration[]{new StreamConfiguration(ImageFormat.YUV_420_888, 640, 480, false), new StreamConfiguration(ImageFormat.PRIVATE, 640, 480, false)},
				new StreamConfigurationDuration[0], new StreamConfigurationDuration[0],
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, true));
		CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
		Shadows.shadowOf(cameras).addCamera(ID, characteristics);
	}

	/** Whether the app has a repeating request running on the camera. */
	public static boolean capturing() {
		return request != null && reader != null;
	}

	/** The value the app's repeating request sets for a key, or null. */
	public static <T> T requested(CaptureRequest.Key<T> key) {
		return request == null ? null : request.get(key);
	}

	/** Delivers one frame and its capture result, and waits until the app has handled them. */
	public static void frame() {
		CaptureRequest current = request;
		Integer requestedIso = current.get(CaptureRequest.SENSOR_SENSITIVITY);
		Long requestedTime = current.get(CaptureRequest.SENSOR_EXPOSURE_TIME);
		Integer aeMode = current.get(CaptureRequest.CONTROL_AE_MODE);
		boolean manual = aeMode != null && aeMode == CameraMetadata.CONTROL_AE_MODE_OFF;
		// The camera's own automatic exposure keeps ISO 100 and exposes the frame to a brightness of 0.2.
		int iso = manual && requestedIso != null ? requestedIso : 100;
		long exposureTime = manual && requestedTime != null ? requestedTime : Math.max(100_000L, Math.min(200_000_000L, Math.round(10_000_000L * 0.2 / light)));
		double brightness = Math.min(1.0, light * (iso / 100.0) * (exposureTime / 10_000_000.0));
		// With the white balance off and a colour matrix asked for, the camera applies the request's gains and reports them.
		Integer awbMode = current.get(CaptureRequest.CONTROL_AWB_MODE);
		Integer correction = current.get(CaptureRequest.COLOR_CORRECTION_MODE);
		RggbChannelVector requestedGains = current.get(CaptureRequest.COLOR_CORRECTION_GAINS);
		boolean ownGains = awbMode != null && awbMode == CameraMetadata.CONTROL_AWB_MODE_OFF && correction != null
				&& correction == CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX && requestedGains != null;
		long ts = timestamp += 33_333_333L;
		long number = frameNumber++;
		TotalCaptureResultBuilder builder = TotalCaptureResultBuilder.newBuilder()
				.set(CaptureResult.SENSOR_TIMESTAMP, ts)
				.set(CaptureResult.SENSOR_SENSITIVITY, iso)
				.set(CaptureResult.SENSOR_EXPOSURE_TIME, exposureTime)
				.set(CaptureResult.SENSOR_FRAME_DURATION, 33_333_333L)
				.set(CaptureResult.LENS_APERTURE, APERTURE)
				.set(CaptureResult.COLOR_CORRECTION_GAINS, ownGains ? requestedGains : awbGains);
		TotalCaptureResult result = builder.setSequenceId(1).build();
		ReflectionHelpers.setField(result, "mFrameNumber", number);
		pending = new Frame(reader.getWidth(), reader.getHeight(), ts, (int) Math.round(brightness * 255));
		ImageReader frameReader = reader;
		readerHandler.post(() -> readerListener.onImageAvailable(frameReader));
		CameraCaptureSession frameSession = session;
		callbackHandler.post(() -> callback.onCaptureCompleted(frameSession, current, result));
		settle();
	}

	/** The opened camera reports an error (CameraDevice.StateCallback's codes), as a failing camera does. */
	public static void error(int code) {
		android.hardware.camera2.CameraDevice.StateCallback state = ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowCameraManager.class, "lastCallback");
		android.hardware.camera2.CameraDevice device = ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowCameraManager.class, "lastDevice");
		java.util.concurrent.Executor executor = ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowCameraManager.class, "lastCallbackExecutor");
		executor.execute(() -> state.onError(device, code));
		settle();
	}

	/** Waits until the camera's and the app's camera threads have nothing left to do. */
	public static void settle() {
		for (int round = 0; round < 3; round++) {
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread instanceof android.os.HandlerThread && thread.getName().startsWith("Photone")) {
					Looper looper = ((android.os.HandlerThread) thread).getLooper();
					if (looper != null) Shadows.shadowOf(looper).idle();
				}
			}
		}
	}

	/** A YUV_420_888 frame of one grey level (neutral chroma). */
	static final class Frame extends Image {
		private final int width;
		private final int height;
		private final long ts;
		private final Plane[] planes;

		Frame(int width, int height, long ts, int luma) {
			this.width = width;
			this.height = height;
			this.ts = ts;
			planes = new Plane[]{new YuvPlane(width, height, luma), new YuvPlane(width / 2, height / 2, 128), new YuvPlane(width / 2, height / 2, 128)};
		}

		@Override public int getFormat() { return ImageFormat.YUV_420_888; }
		@Override public int getWidth() { return width; }
		@Override public int getHeight() { return height; }
		@Override public long getTimestamp() { return ts; }
		@Override public int getTransform() { return 0; }
		@Override public int getScalingMode() { return 0; }
		@Override public Plane[] getPlanes() { return planes; }
		@Override public void close() { }
	}

	static final class YuvPlane extends Image.Plane {
		private final int rowStride;
		private final ByteBuffer buffer;

		YuvPlane(int width, int height, int value) {
			rowStride = width;
			byte[] bytes = new byte[width * height];
			java.util.Arrays.fill(bytes, (byte) value);
			buffer = ByteBuffer.wrap(bytes);
		}

		@Override public int getRowStride() { return rowStride; }
		@Override public int getPixelStride() { return 1; }
		@Override public ByteBuffer getBuffer() { return buffer; }
	}

	/** The capture session: it runs the app's repeating request (frames come from {@link #frame()}). */
	@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
	public static class Session extends ShadowCameraCaptureSessionImpl {
		@RealObject private CameraCaptureSession real;

		@Implementation
		@Override
		protected int setRepeatingRequest(CaptureRequest repeating, CameraCaptureSession.CaptureCallback listener, Handler handler) {
			boolean first = session != real;
			session = real;
			request = repeating;
			callback = listener;
			callbackHandler = handler;
			if (first) {
				CameraCaptureSession.StateCallback state = ReflectionHelpers.getField(real, "mStateCallback");
				handler.post(() -> state.onActive(real));
			}
			return 1;
		}

		@Implementation
		protected void stopRepeating() {
			if (session == real) request = null;
		}

		@Implementation
		protected void abortCaptures() {
			stopRepeating();
		}

		@Implementation
		@Override
		protected void close() {
			stopRepeating();
			super.close();
		}
	}

	/** The camera's characteristics: the capture results it reports are the ones {@link #frame()} fills in. */
	@Implements(CameraCharacteristics.class)
	public static class Characteristics extends ShadowCameraCharacteristics {
		@Implementation
		protected java.util.List<CaptureResult.Key<?>> getAvailableCaptureResultKeys() {
			return java.util.List.of(CaptureResult.SENSOR_TIMESTAMP, CaptureResult.SENSOR_SENSITIVITY, CaptureResult.SENSOR_EXPOSURE_TIME,
					CaptureResult.SENSOR_FRAME_DURATION, CaptureResult.LENS_APERTURE, CaptureResult.COLOR_CORRECTION_GAINS);
		}
	}

	/**
	 * The camera service: as on a phone, a new availability callback hears at once of the cameras free to open, and
	 * opening a camera that is still open disconnects its earlier client.
	 */
	@Implements(CameraManager.class)
	public static class Cameras extends org.robolectric.shadows.ShadowCameraManager {
		@Override
		protected void updateCameraCallback(android.hardware.camera2.CameraDevice device, android.hardware.camera2.CameraDevice.StateCallback state, Handler handler, java.util.concurrent.Executor executor) {
			Class<?> cameras = org.robolectric.shadows.ShadowCameraManager.class;
			android.hardware.camera2.CameraDevice earlier = ReflectionHelpers.getStaticField(cameras, "lastDevice");
			if (earlier != null && earlier != device && earlier.getId().equals(device.getId())
					&& !(boolean) ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(earlier), "closed")) {
				android.hardware.camera2.CameraDevice.StateCallback earlierState = ReflectionHelpers.getStaticField(cameras, "lastCallback");
				Handler earlierHandler = ReflectionHelpers.getStaticField(cameras, "lastCallbackHandler");
				java.util.concurrent.Executor earlierExecutor = ReflectionHelpers.getStaticField(cameras, "lastCallbackExecutor");
				Runnable disconnect = () -> earlierState.onDisconnected(earlier);
				if (earlierHandler != null) earlierHandler.post(disconnect); else earlierExecutor.execute(disconnect);
			}
			super.updateCameraCallback(device, state, handler, executor);
		}

		@Implementation
		@Override
		protected void registerAvailabilityCallback(CameraManager.AvailabilityCallback availability, Handler handler) {
			super.registerAvailabilityCallback(availability, handler);
			handler.post(() -> availability.onCameraAvailable(ID));
		}
	}

	/** The image reader: it hands the app the newest frame. */
	@Implements(ImageReader.class)
	public static class Reader extends ShadowImageReader {
		@RealObject private ImageReader real;

		@Implementation
		protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
			reader = real;
			readerListener = listener;
			readerHandler = handler;
		}

		@Implementation
		protected Image acquireLatestImage() {
			Image image = pending;
			pending = null;
			return image;
		}
	}

	/** YuvImage's JPEG compression, whose native half Robolectric lacks: NV21 to RGB, written by ImageIO. */
	@Implements(YuvImage.class)
	public static class Jpeg {
		@RealObject private YuvImage real;

		@Implementation
		protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
			int width = real.getWidth();
			int height = real.getHeight();
			byte[] nv21 = real.getYuvData();
			BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					double luma = nv21[y * width + x] & 0xff;
					int chroma = width * height + (y / 2) * width + (x / 2) * 2;
					double v = (nv21[chroma] & 0xff) - 128;
					double u = (nv21[chroma + 1] & 0xff) - 128;
					image.setRGB(x, y, rgb(luma + 1.402 * v) << 16 | rgb(luma - 0.344 * u - 0.714 * v) << 8 | rgb(luma + 1.772 * u));
				}
			}
			try {
				return ImageIO.write(image, "jpg", stream);
			} catch (IOException e) {
				return false;
			}
		}

		private static int rgb(double value) {
			return (int) Math.max(0, Math.min(255, Math.round(value)));
		}
	}
}
