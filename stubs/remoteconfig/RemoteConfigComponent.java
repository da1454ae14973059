package remoteconfig;

/** Stand-in for the remote configuration's component of an app: it hands out the app's one client. */
public final class RemoteConfigComponent {
	private final RemoteConfigClient client = new RemoteConfigClient();

	public RemoteConfigClient get() {
		return client;
	}
}
