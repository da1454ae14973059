package filters;

import core.Path;
import nodes.ChildKey;
import nodes.Index;
import nodes.IndexedNode;
import nodes.Node;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. A query's filter on a view's nodes (its changes go to the accumulator). */
public interface NodeFilter {
	/** The filter that only orders, without limiting. */
	NodeFilter getIndexedFilter();

	Index getIndex();

	boolean filtersNodes();

	IndexedNode updateFullNode(IndexedNode oldNode, IndexedNode newNode, ChildChangeAccumulator changes);

	IndexedNode updatePriority(IndexedNode oldNode, Node priority);

	IndexedNode updateChild(IndexedNode node, ChildKey key, Node child, Path affectedPath, ChildSource source, ChildChangeAccumulator changes);
}
