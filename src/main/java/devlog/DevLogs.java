package devlog;

/** Where the developer log is reached. */
public final class DevLogs {
	public static final DevLogger logger = new DevLogger();
}
