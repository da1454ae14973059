package calibration.update;

import core.Path;
import nodes.ChildKey;
import nodes.IndexedNode;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A cached node: whether it holds all the data at its place, and whether a query filtered it. */
public final class ChannelRecord {
	public final IndexedNode node;
	public final boolean fullyInitialized;
	public final boolean filtered;

	public ChannelRecord(IndexedNode node, boolean fullyInitialized, boolean filtered) {
		this.node = node;
		this.fullyInitialized = fullyInitialized;
		this.filtered = filtered;
	}

	/** Whether the child under key is cached whole. */
	public boolean isCompleteForChild(ChildKey key) {
		return (fullyInitialized && !filtered) || node.node.hasChild(key);
	}

	/** Whether the data at path is cached whole. */
	public boolean isCompleteForPath(Path path) {
		return path.isEmpty() ? fullyInitialized && !filtered : isCompleteForChild(path.getFront());
	}
}
