package clock;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. The clock server timestamps come from. */
public interface TimestampSource {
	long millis();
}
