package snapshot;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. A holder of the node being rebuilt (node); the first argument is R8's merged class id. */
public final class SnapshotHolder {
	public Object node;

	public SnapshotHolder(int classId, Object value) {
		this.node = value;
	}
}
