package cache;

import calibration.update.ChannelRecord;
import nodes.IndexedNode;
import nodes.Node;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A view's event cache (what its listeners saw) and server cache (what the server sent). */
public final class ViewCache {
	public final ChannelRecord eventCache;
	public final ChannelRecord serverCache;
	/** The build's variant of the class (the copy passes 5). */
	public final int kind;

	public ViewCache(ChannelRecord eventCache, ChannelRecord serverCache, int kind) {
		this.eventCache = eventCache;
		this.serverCache = serverCache;
		this.kind = kind;
	}

	public ViewCache updateEventCache(IndexedNode node, boolean fullyInitialized, boolean filtered) {
		return new ViewCache(new ChannelRecord(node, fullyInitialized, filtered), serverCache, kind);
	}

	/** The server's node when the server cache is complete; else null. */
	public Node completeServerNode() {
		return serverCache.fullyInitialized ? serverCache.node.node : null;
	}
}
