package devlog;

import android.util.Log;

/** The developer screen's log. */
public final class DevLogger {
	public static void log(String message) {
		Log.d("DevLog", message);
	}
}
