package nodes;

import core.Path;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A node of the database tree. */
public interface Node {
	boolean isEmpty();

	boolean hasChild(ChildKey key);

	/** The child under key; an empty node when there is none. */
	Node getImmediateChild(ChildKey key);

	/** This node with its child under key replaced; an empty child removes it. */
	Node updateImmediateChild(ChildKey key, Node child);

	/** The node at path below this one; an empty node when there is none. */
	Node getChild(Path path);

	/** This node with the node at path replaced. */
	Node updateChild(Path path, Node node);
}
