package core;

import calibration.update.ChannelRecord;
import nodes.ChildKey;
import nodes.Node;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. The user's pending writes, as a view sees them. */
public interface WritesCache {
	/** The child under key with the pending writes applied, if it is complete; else null. */
	Node completeChild(ChildKey key, ChannelRecord serverCache);

	/** The pending write that replaces path wholly, or null. */
	Node shadowingWrite(Path path);

	/** The children of a partial server node with the pending writes applied. */
	Node completeEventChildren(Node serverChildren);

	/** A complete server node with the pending writes applied. */
	Node completeEventCache(Node serverCache);

	/** The event node at path after the server overwrote it, or null when nothing changes there. */
	Node eventCacheAfterServerOverwrite(Path path, Node eventCache, Node serverCache);
}
