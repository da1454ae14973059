package analytics;

import android.os.Build;

import java.util.Map;

import app.analytics.Analytics;

/**
 * Counts the user's interactions on the main screen (taps, closes, light-source picker use), logs
 * the app's events through the analytics service, and holds the tone-curve interpolation the
 * camera metering uses.
 */
public final class AnalyticsTracker {
	public static int taps;
	public static int closes;

	/** The diffuser model a diffuser mode stands for, with its name. */
	public static config.AccessoryModel fromAccessoryMode(app.camera.model.AccessoryMode mode) {
		return config.AccessoryModel.valueOf(mode.name());
	}

	/** The application's context. */
	public static android.content.Context getAppContext() {
		return io.lightray.photone.app.Photone.getAppContext();
	}

	/** The analytics session, which support asks for. */
	public static String getSessionId() {
		return Analytics.INSTANCE.sessionId;
	}

	/** A guide is opened from a screen's button. */
	public static void onGuideOpened() {
		Analytics.INSTANCE.logEvent("Guide opened");
	}

	/** A screen left for the next one counts as a tap. */
	public static void trackNavigation() {
		registerTap();
	}

	public static void registerTap() {
		taps++;
	}

	/** Called first by each page button: counts the tap. */
	public static void ensureInitialized() {
		registerTap();
	}

	public static void registerClose() {
		closes++;
	}

	public static void trackLightSourcesOpened() {
		registerTap();
	}

	/** The user shares the app with a friend. */
	public static void trackReferral() {
		Analytics.INSTANCE.trackEvent("Refer a Friend");
	}

	public static void trackLightSourceActivated() {
		registerTap();
	}

	public void trackEvent(String name) {
		Analytics.INSTANCE.trackEvent(name);
	}

	public void trackEventWithProperties(String name, Map properties) {
		Analytics.INSTANCE.trackEvent(name, properties);
	}

	/** trackEventWithProperties as the language picker calls it. */
	public void trackEventWithParams(String name, Map properties) {
		trackEventWithProperties(name, properties);
	}

	public void setUserProperty(String name, Object value) {
		Analytics.INSTANCE.setUserProperty(name, value);
	}

	public void logButtonPress() {
		registerTap();
	}

	/** A setting changed by the user counts as a tap. */
	public void logSettingChange() {
		registerTap();
	}

	/** A switch turned, whether its change was kept or turned back. */
	public void logToggle() {
		registerTap();
	}

	/** The device named in the fold warning. */
	public static String displayValue() {
		return Build.MODEL;
	}

	/**
	 * The curve's value at x: linear between the two points around x, the end values outside the
	 * curve. Each point is {x, y}, in ascending x.
	 */
	public static double interpolate(double x, Double[][] curve) {
		if (x <= curve[0][0]) return curve[0][1];
		for (int i = 1; i < curve.length; i++) {
			if (x <= curve[i][0]) {
				double x0 = curve[i - 1][0], y0 = curve[i - 1][1];
				return y0 + (curve[i][1] - y0) * (x - x0) / (curve[i][0] - x0);
			}
		}
		return curve[curve.length - 1][1];
	}
}
