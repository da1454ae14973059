package device;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.media.Image;

import java.nio.ByteBuffer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.skydoves.balloon.Balloon;

import app.settings.WindowInsetsHelper;
import snapshot.DataNode;
import snapshot.LeafNode;

/** Helpers around the device: its display, the safe area, tooltips, leaving a screen. */
public final class DeviceInfo {
	/** Insets the safe-area view by the system bars and the display cutout; content is laid out against it. */
	public static void applyInsets(Fragment fragment, View safeArea) {
		ViewCompat.setOnApplyWindowInsetsListener(safeArea, (view, windowInsets) -> {
			Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			params.setMargins(insets.left, insets.top, insets.right, insets.bottom);
			view.setLayoutParams(params);
			return windowInsets;
		});
		ViewCompat.requestApplyInsets(safeArea);
	}

	/**
	 * Starts the app again on its launcher activity, in a new task, and closes this one, so the main
	 * screen opens with the settings (language, tour) just changed.
	 */
	public static void restartApp(Fragment fragment) {
		android.app.Activity activity = fragment.requireActivity();
		android.content.Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
	}

	/** applyInsets as the calibration screens call it. */
	public static void applyWindowInsets(Fragment fragment, View safeArea) {
		applyInsets(fragment, safeArea);
	}

	/** Goes back to the screen this one was opened from. */
	public static void navigateBack(Fragment fragment) {
		NavHostFragment.findNavController(fragment).popBackStack();
	}

	/** Leaves a screen shown over the main screen (the store's close). */
	public static void show(Fragment fragment) {
		navigateBack(fragment);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** Keeps the top inset of the measuring screen (cutout, camera offset) up to date. */
	public static void configureDisplay(Fragment fragment) {
		fragment.requireView().setOnApplyWindowInsetsListener((view, insets) -> {
			WindowInsetsHelper.updateTopInset(insets);
			return view.onApplyWindowInsets(insets);
		});
		fragment.requireView().requestApplyInsets();
	}

	/** Shows the tooltip above its anchor, its arrow pointing down at it. */
	public static void showTooltip(View anchor, Balloon tooltip) {
		tooltip.showAlignTop(anchor, 0, 0);
	}

	/** A database node for a plain value (part of the stand-in for the remote database's server values). */
	public static DataNode nodeFromValue(Object value, DataNode priority) {
		return new LeafNode(value, priority);
	}

	/**
	 * A camera frame (YUV_420_888) as an NV21 YuvImage. A closed image throws
	 * IllegalStateException.
	 */
	public static YuvImage toYuv(Image image) {
		int width = image.getWidth();
		int height = image.getHeight();
		byte[] nv21 = new byte[width * height * 3 / 2];
		Image.Plane[] planes = image.getPlanes();
		copyPlane(planes[0], width, height, nv21, 0, 1);
		copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
		copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
		return new YuvImage(nv21, ImageFormat.NV21, width, height, null);
	}

	private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
		ByteBuffer buffer = plane.getBuffer();
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				out[offset + (row * width + col) * step] = buffer.get(row * plane.getRowStride() + col * plane.getPixelStride());
			}
		}
	}

	/** A model code as reported, without surrounding spaces and in capitals. */
	public static String normalizeModel(String model) {
		return model.trim().toUpperCase(java.util.Locale.ROOT);
	}

	/** The name a model is sold under, where it is known; otherwise the model code. */
	public static String marketingName(String model) {
		return model.startsWith("SM-G975") ? "Galaxy S10+" : model;
	}
}
