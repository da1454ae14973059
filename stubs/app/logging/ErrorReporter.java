package app.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the crash-reporting service (no such SDK can be had here): it keeps every report,
 * with its level (error, warning, log), message and exception, so that a run can read them back.
 */
public final class ErrorReporter {
	/** A report as it was given. */
	public static final class Report {
		public final String level;
		public final String message;
		public final Throwable throwable;

		Report(String level, String message, Throwable throwable) {
			this.level = level;
			this.message = message;
			this.throwable = throwable;
		}

		@Override
		public String toString() {
			return level + ": " + (message != null ? message : String.valueOf(throwable));
		}
	}

	public static final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

	public static void report(Throwable throwable) {
		reports.add(new Report("error", null, throwable));
	}

	public static void reportException(String message, Throwable throwable) {
		reports.add(new Report("error", message, throwable));
	}

	public static void reportWarning(Throwable throwable) {
		reports.add(new Report("warning", null, throwable));
	}

	/** logError as the remote configuration fetch calls it. */
	public static void log(String message, Throwable throwable) {
		logError(message, throwable);
	}

	public static void logError(String message, Throwable throwable) {
		reports.add(new Report("log", message, throwable));
	}
}
