package core;

import java.util.List;

import nodes.ChildKey;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A path of child keys from a node down the tree. */
public final class Path {
	private final List<ChildKey> keys;

	public Path(ChildKey... keys) {
		this.keys = List.of(keys);
	}

	private Path(List<ChildKey> keys) {
		this.keys = keys;
	}

	public boolean isEmpty() {
		return keys.isEmpty();
	}

	public int size() {
		return keys.size();
	}

	/** The first key; null for the empty path. */
	public ChildKey getFront() {
		return keys.isEmpty() ? null : keys.get(0);
	}

	/** The path without its first key. */
	public Path popFront() {
		return keys.isEmpty() ? this : new Path(keys.subList(1, keys.size()));
	}

	/** The last key; null for the empty path. */
	public ChildKey getBack() {
		return keys.isEmpty() ? null : keys.get(keys.size() - 1);
	}

	/** The path without its last key; null for the empty path. */
	public Path getParent() {
		return keys.isEmpty() ? null : new Path(keys.subList(0, keys.size() - 1));
	}
}
