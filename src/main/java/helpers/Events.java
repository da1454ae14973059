package helpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.Event;
import kotlin.jvm.functions.Function1;

/** The app's events: whoever listens is told of each one posted. */
public final class Events {
	private static final List<Function1<Event, ?>> listeners = new CopyOnWriteArrayList<>();

	public static void listen(Function1<Event, ?> listener) {
		listeners.add(listener);
	}

	public static void post(Event event) {
		for (Function1<Event, ?> listener : listeners) listener.invoke(event);
	}
}
