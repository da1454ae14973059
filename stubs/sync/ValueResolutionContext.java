package sync;

import resolution.ValueResolver;
import snapshot.DataNode;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. Resolves values against the synced tree at a path. */
public final class ValueResolutionContext implements ValueResolver {
	public final ServerValueSnapshot syncTree;
	public final NodePath path;

	public ValueResolutionContext(ServerValueSnapshot syncTree, NodePath path) {
		this.syncTree = syncTree;
		this.path = path;
	}

	@Override
	public ValueResolver getChild(Object key) {
		return new ValueResolutionContext(syncTree, path.child((NodePath) key));
	}

	@Override
	public DataNode getNode() {
		return syncTree.read(path);
	}
}
