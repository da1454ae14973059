package core;

import java.util.Map;

import nodes.ChildKey;
import nodes.Node;
import utilities.ImmutableTree;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. Writes at several paths: a node written at a position replaces what was there. */
public final class CompoundWrite {
	public static final CompoundWrite EMPTY = new CompoundWrite(ImmutableTree.EMPTY);

	public final ImmutableTree writeTree;

	public CompoundWrite(ImmutableTree writeTree) {
		this.writeTree = writeTree;
	}

	/** These writes with writes added below path. */
	public CompoundWrite addWrites(Path path, CompoundWrite writes) {
		return new CompoundWrite(writeTree.setTree(path, writes.writeTree));
	}

	/** The node these writes make of node. */
	public Node apply(Node node) {
		if (writeTree.value != null) return (Node) writeTree.value;
		Node result = node;
		for (Map.Entry<ChildKey, ImmutableTree> child : writeTree.children) {
			result = result.updateImmediateChild(child.getKey(), new CompoundWrite(child.getValue()).apply(result.getImmediateChild(child.getKey())));
		}
		return result;
	}
}
