package remoteconfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the remote configuration client (none can be had here). It holds its fetch
 * settings; fetchAndActivate activates the values calibrationdata.RemoteConfig holds, and a fetch
 * asked again within the minimum fetch interval is throttled, as the service throttles one.
 */
public final class RemoteConfigClient {
	public final Executor executor = Executors.newSingleThreadExecutor();
	public volatile long fetchTimeoutSeconds = 60;
	public volatile long minimumFetchIntervalSeconds = 12 * 3600;
	private long lastFetchMillis = -1;

	/** A new install of the app: the service throttles per install, so it starts with no fetch. */
	public synchronized void newInstall() {
		lastFetchMillis = -1;
	}

	public synchronized FetchTask fetchAndActivate() throws ThrottledException {
		long now = System.currentTimeMillis();
		if (lastFetchMillis >= 0 && now - lastFetchMillis < minimumFetchIntervalSeconds * 1000) {
			throw new ThrottledException("Fetch throttled: the last fetch was " + (now - lastFetchMillis) + " ms ago.");
		}
		lastFetchMillis = now;
		calibrationdata.RemoteConfig.activate();
		return new FetchTask(true);
	}
}
