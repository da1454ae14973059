package snapshot;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. Child keys are their names. */
public final class ChildKeyFactory {
	public static String fromString(String key) {
		return key;
	}
}
