package sync;

import snapshot.DataNode;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. The synced tree, read at a path. */
public interface ServerValueSnapshot {
	DataNode read(NodePath path);
}
