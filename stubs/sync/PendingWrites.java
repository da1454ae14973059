package sync;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import snapshot.DataNode;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. Writes waiting to be sent, by path. */
public final class PendingWrites {
	public static final PendingWrites empty = new PendingWrites(Collections.emptyMap());
	public final Map<NodePath, DataNode> writes;

	private PendingWrites(Map<NodePath, DataNode> writes) {
		this.writes = writes;
	}

	public Iterable<Map.Entry<NodePath, DataNode>> getEntries() {
		return writes.entrySet();
	}

	public PendingWrites addWrite(NodePath path, DataNode node) {
		Map<NodePath, DataNode> copy = new LinkedHashMap<>(writes);
		copy.put(path, node);
		return new PendingWrites(copy);
	}
}
