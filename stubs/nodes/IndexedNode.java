package nodes;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A node with the index its children are ordered by. */
public final class IndexedNode {
	public final Node node;
	public final Index index;

	public IndexedNode(Node node, Index index) {
		this.node = node;
		this.index = index;
	}

	public IndexedNode updateChild(ChildKey key, Node child) {
		return new IndexedNode(node.updateImmediateChild(key, child), index);
	}
}
