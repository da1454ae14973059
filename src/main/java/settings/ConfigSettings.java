package settings;

/** The remote configuration's fetch settings: how long a fetch may take, how long fetched values are kept. */
public final class ConfigSettings {
	public long fetchTimeoutSeconds;
	public long minimumFetchIntervalSeconds;
}
