package utilities;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. Its helpers' shared characters: those a child key may not contain. */
public final class Utilities {
	public static final char[] CHARS = {'.', '$', '#', '[', ']', '/'};
}
