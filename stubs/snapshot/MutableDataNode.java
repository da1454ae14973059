package snapshot;

import sync.ChildValueVisitor;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. A node with children. */
public interface MutableDataNode extends DataNode {
	void forEachChild(ChildValueVisitor visitor, boolean includePriority);
}
