package utilities;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import core.CompoundWrite;
import core.Path;
import nodes.ChildKey;
import nodes.Node;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A tree of values by child key: each position may hold a value, and children below it. */
public final class ImmutableTree {
	public static final ImmutableTree EMPTY = new ImmutableTree(null, Map.of());

	public final Object value;
	private final Map<ChildKey, ImmutableTree> childMap;
	/** The children, in key order. */
	public final Set<Map.Entry<ChildKey, ImmutableTree>> children;

	public ImmutableTree(Object value, Map<ChildKey, ImmutableTree> children) {
		this.value = value;
		this.childMap = Collections.unmodifiableMap(new TreeMap<>(children));
		this.children = childMap.entrySet();
	}

	/**
	 * This tree with tree placed at path. Below a node value, the writes of tree are applied to
	 * that node instead.
	 */
	public ImmutableTree setTree(Path path, ImmutableTree tree) {
		if (path.isEmpty()) return tree;
		if (value instanceof Node) {
			Node node = (Node) value;
			return new ImmutableTree(node.updateChild(path, new CompoundWrite(tree).apply(node.getChild(path))), childMap);
		}
		Map<ChildKey, ImmutableTree> updated = new TreeMap<>(childMap);
		ImmutableTree child = childMap.getOrDefault(path.getFront(), EMPTY);
		updated.put(path.getFront(), child.setTree(path.popFront(), tree));
		return new ImmutableTree(value, updated);
	}
}
