/*
 * When run, copies both second values from the ConfigSettings onto the client's matching fields.
 */
package tasks;

import remoteconfig.RemoteConfigClient;
import settings.ConfigSettings;

/** Applies fetch settings (kind 5) to the remote configuration client, on its executor. */
public final class SettingsTask implements Runnable {
	public final RemoteConfigClient config;
	public final int kind;
	public final ConfigSettings settings;

	public SettingsTask(RemoteConfigClient config, int kind, ConfigSettings settings) {
		this.config = config;
		this.kind = kind;
		this.settings = settings;
	}

	@Override
	public void run() {
		// settings is read at run time, not at construction, so changes made to it before the task
		// runs are what gets applied.
		config.fetchTimeoutSeconds = settings.fetchTimeoutSeconds;
		config.minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds;
	}
}
