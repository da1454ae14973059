package calibrationdata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the remote database (none can be had here): the encrypted calibrations by entry
 * key. It is empty until a test puts an entry.
 */
public final class RemoteDatabase {
	public static final Map<String, String> calibrations = new ConcurrentHashMap<>();
}
