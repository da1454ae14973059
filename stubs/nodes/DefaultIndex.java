package nodes;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. Children in the order of their keys. */
public final class DefaultIndex implements Index {
	public static final DefaultIndex INSTANCE = new DefaultIndex();

	@Override
	public int compare(ChildKey first, ChildKey second) {
		return first.compareTo(second);
	}
}
