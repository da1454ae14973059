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

	/** The site of the app's pages (a placeholder address, like the guides' host). */
	public static final String WEB_HOST = "https://guides.example";

	/** A mail to address in the user's mail app, with its subject and text. */
	public static void sendEmail(android.content.Context context, String address, String subject, String body) {
		android.content.Intent mail = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + address));
		mail.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		mail.putExtra(android.content.Intent.EXTRA_TEXT, body);
		open(context, mail);
	}

	/** The app's page in the app store, to rate it; source says where it was asked from. */
	public static void openPage(android.app.Activity activity, String source) {
		open(activity, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + activity.getPackageName() + "&referrer=" + source)));
	}

	/** A page of the app's site in the browser, with the button that opened it as its campaign; every caller passes false for inApp. */
	public static void openUrl(String path, String campaign, android.app.Activity activity, boolean inApp) {
		openHelpLink(activity, path, campaign, "");
	}

	/** A page of the app's site, as openUrl opens it. */
	public static void openPage(String path, String campaign, android.app.Activity activity, boolean inApp) {
		openUrl(path, campaign, activity, inApp);
	}

	/** The share sheet, to send a friend the app's store page; campaign says where it was asked from. */
	public static void openShareSheet(android.app.Activity activity, String campaign) {
		android.content.Intent share = new android.content.Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&referrer=" + campaign);
		open(activity, android.content.Intent.createChooser(share, null));
	}

	/** openUrl at an anchor of the page. */
	public static void openHelpLink(android.app.Activity activity, String path, String campaign, String anchor) {
		String url = WEB_HOST + path + "?utm_source=app&utm_medium=android&utm_campaign=" + campaign + anchor;
		open(activity, new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
	}

	private static void open(android.content.Context context, android.content.Intent intent) {
		context.startActivity(intent);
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
