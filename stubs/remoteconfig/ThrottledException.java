package remoteconfig;

/** Stand-in for the remote configuration's throttling error: fetches were asked too often. */
public final class ThrottledException extends Exception {
	public ThrottledException(String message) {
		super(message);
	}
}
