package snapshot;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. A leaf: a value with an optional priority. */
public final class LeafNode implements DataNode {
	public final Object value;
	public final DataNode priority;

	public LeafNode(Object value, DataNode priority) {
		this.value = value;
		this.priority = priority;
	}

	@Override
	public DataNode getPriority() {
		return priority;
	}

	@Override
	public Object getValue() {
		return value;
	}

	@Override
	public boolean isLeafNode() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return value == null;
	}

	@Override
	public DataNode updatePriority(DataNode priority) {
		return new LeafNode(value, priority);
	}
}
