package services;

import analytics.AnalyticsTracker;
import app.analytics.Analytics;

/** The app's single analytics tracker, under the name the screens reach it by. */
public final class Globals {
	public static final AnalyticsTracker tracker = Analytics.tracker;
}
