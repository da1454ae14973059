package sources;

import cache.ViewCache;
import core.WritesCache;
import filters.ChildSource;
import nodes.Node;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. Complete children from a view's caches, the pending writes and an optional server node (kind: the build's variant, 6). */
public final class CacheChildSource implements ChildSource {
	public final WritesCache writes;
	public final ViewCache viewCache;
	public final Node serverNode;
	public final int kind;

	public CacheChildSource(WritesCache writes, ViewCache viewCache, Node serverNode, int kind) {
		this.writes = writes;
		this.viewCache = viewCache;
		this.serverNode = serverNode;
		this.kind = kind;
	}
}
