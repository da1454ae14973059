package nodes;

import java.util.Map;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. The node with nothing in it. */
public final class EmptyNode extends ChildrenNode {
	public static final EmptyNode INSTANCE = new EmptyNode();

	private EmptyNode() {
		super(Map.of());
	}
}
