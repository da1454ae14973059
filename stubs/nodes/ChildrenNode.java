package nodes;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import core.Path;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A node made of its children, in key order. */
public class ChildrenNode implements Node {
	private final Map<ChildKey, Node> children;

	public ChildrenNode(Map<ChildKey, Node> children) {
		this.children = Collections.unmodifiableMap(new TreeMap<>(children));
	}

	@Override
	public boolean isEmpty() {
		return children.isEmpty();
	}

	@Override
	public boolean hasChild(ChildKey key) {
		return children.containsKey(key);
	}

	@Override
	public Node getImmediateChild(ChildKey key) {
		Node child = children.get(key);
		return child != null ? child : EmptyNode.INSTANCE;
	}

	@Override
	public Node updateImmediateChild(ChildKey key, Node child) {
		Map<ChildKey, Node> updated = new TreeMap<>(children);
		if (child.isEmpty()) updated.remove(key);
		else updated.put(key, child);
		return updated.isEmpty() ? EmptyNode.INSTANCE : new ChildrenNode(updated);
	}

	@Override
	public Node getChild(Path path) {
		return path.isEmpty() ? this : getImmediateChild(path.getFront()).getChild(path.popFront());
	}

	@Override
	public Node updateChild(Path path, Node node) {
		if (path.isEmpty()) return node;
		ChildKey front = path.getFront();
		return updateImmediateChild(front, getImmediateChild(front).updateChild(path.popFront(), node));
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ChildrenNode && ((ChildrenNode) other).children.equals(children);
	}

	@Override
	public int hashCode() {
		return children.hashCode();
	}
}
