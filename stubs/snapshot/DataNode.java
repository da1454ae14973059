package snapshot;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. A node of the database tree. */
public interface DataNode {
	DataNode getPriority();

	Object getValue();

	boolean isLeafNode();

	boolean isEmpty();

	DataNode updatePriority(DataNode priority);
}
