package nodes;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. The name of a child. */
public final class ChildKey implements Comparable<ChildKey> {
	/** The child that holds a node's priority. */
	public static final ChildKey PRIORITY = new ChildKey(".priority");

	public final String name;

	public ChildKey(String name) {
		this.name = name;
	}

	@Override
	public int compareTo(ChildKey other) {
		return name.compareTo(other.name);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ChildKey && ((ChildKey) other).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
