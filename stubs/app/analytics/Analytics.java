package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service (no such SDK can be had here): it keeps every event with its
 * properties, and every user property, so that a run can read them back.
 */
public final class Analytics {
	public static final Analytics INSTANCE = new Analytics();
	/** The app's tracker, which logs through this service. */
	public static final analytics.AnalyticsTracker tracker = new analytics.AnalyticsTracker();

	/** An event as it was given. */
	public static final class Event {
		public final String name;
		public final Map<String, Object> properties;

		Event(String name, Map<String, Object> properties) {
			this.name = name;
			this.properties = properties;
		}

		@Override
		public String toString() {
			return properties.isEmpty() ? name : name + " " + properties;
		}
	}

	public final String sessionId = java.util.UUID.randomUUID().toString().substring(0, 8);
	public final List<Event> events = Collections.synchronizedList(new ArrayList<>());
	public final Map<String, Object> userProperties = Collections.synchronizedMap(new HashMap<>());

	/** logEvent with properties, as the Kotlin screens call it on the class. */
	public static void logEventWithProperties(String name, Map<?, ?> properties) {
		INSTANCE.logEvent(name, properties);
	}

	public void logEvent(String name) {
		logEvent(name, Collections.emptyMap());
	}

	public void logEvent(String name, Map<?, ?> properties) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : properties.entrySet()) copy.put(String.valueOf(entry.getKey()), entry.getValue());
		events.add(new Event(name, copy));
	}

	public void logEvent(String name, boolean value) {
		logEvent(name, Collections.singletonMap("value", value));
	}

	public void trackEvent(String name) {
		logEvent(name);
	}

	public void trackEvent(String name, Map<?, ?> properties) {
		logEvent(name, properties);
	}

	public void trackScreenView(String name) {
		logEvent(name);
	}

	public void setUserProperty(String name, Object value) {
		userProperties.put(name, value);
	}

	public void setUserFlag(String name, boolean value) {
		userProperties.put(name, value);
	}

	/** How often the events were sent on; the stand-in keeps them all. */
	public int flushes;

	public void flush() {
		flushes++;
	}

	/** The names of the events logged so far, in order. */
	public List<String> eventNames() {
		List<String> names = new ArrayList<>();
		synchronized (events) {
			for (Event event : events) names.add(event.name);
		}
		return names;
	}
}
