package callbacks;

import filters.ChildSource;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A child source of the given kind (the copy uses kind 24: no complete children beyond the node's own). */
public final class DefaultChildSource implements ChildSource {
	public final int kind;

	public DefaultChildSource(int kind) {
		this.kind = kind;
	}
}
