package resolution;

import snapshot.DataNode;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. Reads the current value at a place in the tree. */
public interface ValueResolver {
	ValueResolver getChild(Object key);

	DataNode getNode();
}
