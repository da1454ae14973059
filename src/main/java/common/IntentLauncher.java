package common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.main.helpers.AppUtilsKt;
import app.storage.AppPreferences;

/** Main-thread scheduling and the formatting of readings. */
public final class IntentLauncher {
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** True while the app has sent the user to another app (a web page, a share sheet). */
	public static boolean externalScreenOpen;

	/** Whether the app itself is in front, not a screen it opened in another app. */
	public static boolean isAvailable() {
		return !externalScreenOpen;
	}

	public static void runDelayed(Runnable task, long delayMillis) {
		mainHandler.postDelayed(task, delayMillis);
	}

	/** A line in the debug log. */
	public static void log(String message) {
		Log.d("LightMeter", message);
	}

	/** A reading with three significant digits. */
	public static String formatNumber(Double value) {
		return AppUtilsKt.formatThreeSignificant(value);
	}

	/** A reading as a whole number. */
	public static String formatWhole(Double value) {
		return value.isNaN() ? "NaN" : String.valueOf(Math.round(value));
	}

	/** A colour temperature as spoken: whole kelvin. */
	public static String formatCct(double kelvin) {
		return formatWhole(kelvin) + " K";
	}

	/** The reading of the page shown (PPFD, DLI, lux or foot-candles) as spoken: three significant digits. */
	public static String formatLux(double value) {
		return formatNumber(value);
	}

	/**
	 * Whether a user who had the app before this launch wasn't shown the screen about the updated
	 * measurements yet; a new install measures with them from the start.
	 */
	public static boolean hasUpdatedMeasurements() {
		return app.settings.AppPreferences.getLaunchCount() > 1 && !AppPreferences.appPreferences.getBoolean("updatedMeasurementsSeen", false);
	}
}
