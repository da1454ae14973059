package platform;

/** Stand-in for the Firebase app the remote services belong to (no Firebase can be had here). */
public final class AppContainer {
	public final String name;

	public AppContainer(String name) {
		this.name = name;
	}
}
