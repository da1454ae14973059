/*
 * Applies server-side changes to a view cache that holds a server record and an event record, each
 * a ChannelRecord of an indexed node plus two flags. Every change is passed through the NodeFilter
 * given at construction. updateChannel rebuilds the server record at a path and then hands off to
 * applyChannelUpdate. applyChannelUpdate recomputes the event record from the server data and the
 * pending writes, unless a write shadows the path. updateAllChannels splits a merge into one write
 * per top-level child and threads the cache through updateChannel for each. updateChannelIfChanged
 * writes a value straight into the event record.
 */
package calibration.update;

import filters.ChildChangeAccumulator;

import java.util.HashMap;
import java.util.Map;

import cache.ViewCache;

import callbacks.DefaultChildSource;

import core.CompoundWrite;
import core.Path;
import core.WritesCache;

import filters.ChildSource;
import filters.NodeFilter;

import nodes.ChildKey;
import nodes.ChildrenNode;
import nodes.DefaultIndex;
import nodes.EmptyNode;
import nodes.Index;
import nodes.IndexedNode;
import nodes.Node;

import sources.CacheChildSource;

import utilities.ImmutableTree;
import utilities.Utilities;

public final class CalibrationUpdater {
    /**
     * Child source handed to the filter when a server record child is updated; event record
     * updates use a CacheChildSource instead.
     */
    public static final DefaultChildSource DEFAULT_CAPACITY = new DefaultChildSource(24);
    /**
     * Filter whose index orders every rebuilt node; updateChannel may swap it for its indexed
     * filter.
     */
    public final NodeFilter calibrationRepository;

    public CalibrationUpdater(NodeFilter calibrationRepository) {
        this.calibrationRepository = calibrationRepository;
    }

    public final ViewCache updateAllChannels(ViewCache viewCache, Path path, CompoundWrite changedChildren, WritesCache writesCache, Node serverCache, boolean changeAffectedPreviousValue, ChildChangeAccumulator changedSet) {
        // An empty server node that is not fully initialized has nothing to merge into, so the
        // cache is returned as it is.
        if (((ChannelRecord) viewCache.serverCache).node.node.isEmpty() && !((ChannelRecord) viewCache.serverCache).fullyInitialized) {
            return viewCache;
        }
        Node prevCalc = (Node) changedChildren.writeTree.value;
        char[] chars = Utilities.CHARS;
        // A merge at a deeper path is rebased onto the root, so each write-tree child below is
        // keyed by the first path segment; for path a/b, the map gets a single entry, a.
        if (!path.isEmpty()) {
            changedChildren = CompoundWrite.EMPTY.addWrites(path, changedChildren);
        }
        Node oldNode = (((ChannelRecord) viewCache.serverCache).node.node);
        HashMap<ChildKey, CompoundWrite> changedChildrenMap = new HashMap<>();
        changedChildren.getClass();
        // Each top-level child of the write tree becomes its own CompoundWrite keyed by that
        // child.
        for (Map.Entry<ChildKey, ImmutableTree> entry : (Iterable<Map.Entry<ChildKey, ImmutableTree>>) changedChildren.writeTree.children) {
            changedChildrenMap.put(entry.getKey(), new CompoundWrite(entry.getValue()));
        }

        ViewCache updatedViewCache = viewCache;
        // The first pass handles children the server node already has, applying the child's writes
        // over its current value, so existing children are processed before new ones.
        for (Map.Entry<ChildKey, CompoundWrite> entry : changedChildrenMap.entrySet()) {
            ChildKey childKey = entry.getKey();
            if (oldNode.hasChild(childKey)) {
                Node oldChild = oldNode.getImmediateChild(childKey);
                Node newChild = entry.getValue().apply(oldChild);
                // Each call starts from the cache returned by the previous one, so the updates
                // accumulate.
                updatedViewCache = updateChannel(
                        updatedViewCache,
                        new Path(childKey),
                        newChild,
                        writesCache,
                        serverCache,
                        changeAffectedPreviousValue,
                        changedSet
                );
            }
        }

        for (Map.Entry<ChildKey, CompoundWrite> entry : changedChildrenMap.entrySet()) {
            ChildKey childKey = entry.getKey();
            CompoundWrite newChildSrc = entry.getValue();
            // Completeness is read from the original cache, not the accumulated one. A child that
            // is incomplete on the server and whose write has no value at its own root is skipped.
            boolean isPrevious = !((ChannelRecord) viewCache.serverCache).isCompleteForChild(childKey)
                    && (Node) newChildSrc.writeTree.value == null;

            // The second pass adds children the server node lacks, subject to the rule above.
            if (!oldNode.hasChild(childKey) && !isPrevious) {
                Node oldChild = oldNode.getImmediateChild(childKey);
                Node newChild = entry.getValue().apply(oldChild);
                updatedViewCache = updateChannel(
                        updatedViewCache,
                        new Path(childKey),
                        newChild,
                        writesCache,
                        serverCache,
                        changeAffectedPreviousValue,
                        changedSet
                );
            }
        }

        return updatedViewCache;
    }

    /**
     * Updates the server record at path with newChildSrc, then refreshes the event record. The
     * full filter is used when changeAffectedPreviousValue is true, and its indexed filter
     * otherwise.
     */
    public final ViewCache updateChannel(ViewCache viewCache, Path path, Node newChildSrc, WritesCache writesCache, Node serverCache, boolean changeAffectedPreviousValue, ChildChangeAccumulator changedSet) {
        ChannelRecord oldChannel = (ChannelRecord) viewCache.serverCache;
        NodeFilter filteredOperationHandler = changeAffectedPreviousValue
                ? calibrationRepository
                : calibrationRepository.getIndexedFilter();

        IndexedNode newChannel;
        // An empty path replaces the whole node, re-indexed with the filter's index; the null
        // accumulator means no change events are collected for the server record.
        if (path.isEmpty()) {
            IndexedNode updatedNode = oldChannel.node;
            Index oldState = filteredOperationHandler.getIndex();
            IndexedNode newOperation = new IndexedNode(newChildSrc, oldState);
            newChannel = filteredOperationHandler.updateFullNode(updatedNode, newOperation, null);
        } else if (!filteredOperationHandler.filtersNodes() || oldChannel.filtered) {
            ChildKey childKey = path.getFront();
            // Requires the record to be complete along path, or path to be a single segment;
            // otherwise the cache is returned unchanged and the event record is not refreshed.
            if (oldChannel.isCompleteForPath(path) || path.size() <= 1) {
                Path childPath = path.popFront();
                IndexedNode updatedNode = oldChannel.node;
                Node oldChild = updatedNode.node.getImmediateChild(childKey);
                // The priority key goes through updatePriority; any other child is updated with
                // DEFAULT_CAPACITY as the child source.
                newChannel = (childKey.equals(ChildKey.PRIORITY))
                        ? filteredOperationHandler.updatePriority(updatedNode, oldChild.updateChild(childPath, newChildSrc))
                        : filteredOperationHandler.updateChild(oldChannel.node, childKey, oldChild.updateChild(childPath, newChildSrc), childPath, DEFAULT_CAPACITY, null);
            } else {
                return viewCache;
            }
        } else {
            // A node-filtering filter on an unfiltered record rebuilds the whole node with the
            // child replaced and runs it through updateFullNode, so the filter sees every child
            // again.
            char[] chars = Utilities.CHARS;
            ChildKey childKey = path.getFront();
            Path childPath = path.popFront();
            IndexedNode updatedNode = oldChannel.node;
            Node oldChild = updatedNode.node.getImmediateChild(childKey);
            Node newChild = oldChild.updateChild(childPath, newChildSrc);
            IndexedNode newOperation = updatedNode.updateChild(childKey, newChild);
            newChannel = filteredOperationHandler.updateFullNode(oldChannel.node, newOperation, null);
        }

        // True when the old record was fully initialized or when the whole node was just replaced.
        boolean filtered = oldChannel.fullyInitialized || path.isEmpty();
        boolean calculationComplete = filteredOperationHandler.filtersNodes();

        // The event record is carried over unchanged here and is recomputed only by
        // applyChannelUpdate.
        ViewCache updatedViewCache = new ViewCache(
                (ChannelRecord) viewCache.eventCache,
                new ChannelRecord(newChannel, filtered, calculationComplete),
                5
        );

        // The CacheChildSource reads from the cache just built and from the serverCache argument.
        return applyChannelUpdate(
                updatedViewCache,
                path,
                writesCache,
                new CacheChildSource(
                        writesCache,
                        updatedViewCache,
                        serverCache,
                        6
                ),
                changedSet
        );
    }

    /**
     * Writes newChannel into the event record at path and leaves the server record as it was.
     */
    public final ViewCache updateChannelIfChanged(ViewCache viewCache, Path path, Node newChannel, WritesCache writesCache, Node serverChannel, ChildChangeAccumulator changedSet) {
        ChannelRecord oldRootCache = (ChannelRecord) viewCache.eventCache;

        CacheChildSource source = new CacheChildSource(writesCache, viewCache, serverChannel, 6);
        ViewCache newViewCache;

        // An empty path replaces the whole event node and always marks it fully initialized; the
        // changes are recorded in changedSet.
        if (path.isEmpty()) {
            Index oldState = calibrationRepository.getIndex();
            IndexedNode newRoot = new IndexedNode(newChannel, oldState);
            newViewCache = viewCache.updateEventCache(
                        calibrationRepository.updateFullNode(
                                ((ChannelRecord) viewCache.eventCache).node,
                                newRoot,
                                changedSet
                        ),
                        true,
                        calibrationRepository.filtersNodes()
            );
        } else {
            ChildKey childKey = path.getFront();
            // Setting the priority at the root keeps the old record's flags as they are.
            if (childKey.equals(ChildKey.PRIORITY)) {
                newViewCache = viewCache.updateEventCache(
                        calibrationRepository.updatePriority(
                                ((ChannelRecord) viewCache.eventCache).node,
                                newChannel
                        ),
                        oldRootCache.fullyInitialized,
                        oldRootCache.filtered
                );
            } else {
                Path relativePath = path.popFront();
                IndexedNode updatedNode = oldRootCache.node;
                Node oldChild = updatedNode.node.getImmediateChild(childKey);
                Node newerChild;
                // For a deeper path, the child must be known completely before the value can be
                // written into it.
                if (!relativePath.isEmpty()) {
                    Node complete;
                    ViewCache currentCache = (ViewCache) source.viewCache;
                    ChannelRecord calc = (ChannelRecord) currentCache.eventCache;
                    // Uses the event record's copy when it is complete. Otherwise the writes cache
                    // completes the child from a server source. That source is the serverNode,
                    // wrapped as an initialized, unfiltered record under DefaultIndex, or the
                    // view's server record when serverNode is null.
                    if (calc.isCompleteForChild(childKey)) {
                        complete = calc.node.node.getImmediateChild(childKey);
                    } else {
                        ChannelRecord serverRecord;
                        Node prevNode = (Node) source.serverNode;
                        if (prevNode != null) {
                            DefaultIndex nullPrevious = DefaultIndex.INSTANCE;
                            IndexedNode prevOperation = new IndexedNode(
                                    prevNode,
                                    nullPrevious
                            );
                            serverRecord = new ChannelRecord(prevOperation, true, false);
                        } else {
                            serverRecord = (ChannelRecord) ((ViewCache) source.viewCache).serverCache;
                        }
                        complete = ((WritesCache) source.writes).completeChild(childKey, serverRecord);
                    }
                    if (complete != null) {
                        // When the last segment is priority and its parent node is empty, the
                        // child is left as it was instead of gaining a priority.
                        boolean previousDefined = !relativePath.getBack().equals(ChildKey.PRIORITY)
                                || !complete.getChild(relativePath.getParent()).isEmpty();
                        if (previousDefined) {
                            Node newChild = complete.updateChild(relativePath, newChannel);
                            newerChild = newChild;
                        } else {
                            newerChild = complete;
                        }
                    } else {
                        // If no complete child is known, the child becomes EmptyNode.
                        newerChild = EmptyNode.INSTANCE;
                    }
                } else {
                    newerChild = newChannel;
                }
                // An unchanged child returns the input cache itself and passes nothing to
                // changedSet.
                if (!oldChild.equals(newerChild)) {
                    IndexedNode newOperation = calibrationRepository.updateChild(
                            oldRootCache.node,
                            childKey,
                            newerChild,
                            relativePath,
                            source,
                            changedSet
                    );
                    newViewCache = viewCache.updateEventCache(
                            newOperation,
                            oldRootCache.fullyInitialized,
                            calibrationRepository.filtersNodes()
                    );
                } else {
                    newViewCache = viewCache;
                }
            }
        }

        return newViewCache;
    }

    /**
     * Recomputes the event record at path from the server record and the pending writes in
     * writesCache.
     */
    public final ViewCache applyChannelUpdate(ViewCache viewCache, Path path, WritesCache writesCache, ChildSource cancelEvents, ChildChangeAccumulator changedSet) {
        ChannelRecord oldRootCache = (ChannelRecord) viewCache.eventCache;

        // A pending write that shadows path already decides what the event record shows there, so
        // the cache is returned unchanged.
        if (writesCache.shadowingWrite(path) != null) {
            return viewCache;
        } else {
            IndexedNode newRoot;
            // Same rule as in updateChannel: a whole-node refresh marks the event record
            // initialized, and otherwise the old flag stays.
            boolean isInitialAndFiltered = oldRootCache.fullyInitialized || path.isEmpty();
            if (path.isEmpty()) {
                ChannelRecord channelRecord = (ChannelRecord) viewCache.serverCache;
                boolean fullyInitialized = channelRecord.fullyInitialized;
                char[] chars = Utilities.CHARS;
                Node newC;
                // A filtered server record contributes only if it is a ChildrenNode, else
                // EmptyNode, and is completed child by child; an unfiltered one is completed as a
                // whole event cache.
                if (channelRecord.filtered) {
                    Node serverCache = viewCache.completeServerNode();
                    Node eventCache = serverCache instanceof ChildrenNode
                            ? serverCache
                            : EmptyNode.INSTANCE;
                    newC = writesCache.completeEventChildren(eventCache);
                } else {
                    Node serverCache = viewCache.completeServerNode();
                    newC = writesCache.completeEventCache(serverCache);
                }
                Index oldState = calibrationRepository.getIndex();
                IndexedNode newOperation = new IndexedNode(newC, oldState);
                newRoot = calibrationRepository.updateFullNode(
                        ((ChannelRecord) viewCache.eventCache).node,
                        newOperation,
                        changedSet
                );
            } else {
                ChildKey childKey = path.getFront();
                // On the priority path, the writes cache gives the value that results over the
                // server overwrite; null keeps the current node.
                if (childKey.equals(ChildKey.PRIORITY)) {
                    char[] chars = Utilities.CHARS;
                    Node newChild = writesCache.eventCacheAfterServerOverwrite(
                            path,
                            oldRootCache.node.node,
                            ((ChannelRecord) viewCache.serverCache).node.node
                    );
                    IndexedNode updatedNode = oldRootCache.node;
                    newRoot = newChild != null
                            ? calibrationRepository.updatePriority(updatedNode, newChild)
                            : updatedNode;
                } else {
                    Path childPath = path.popFront();
                    // For a complete child, the overwrite result is set at the remaining path
                    // inside the existing child; a null result leaves the child value as read from
                    // the event record.
                    if (oldRootCache.isCompleteForChild(childKey)) {
                        Node serverChild = ((ChannelRecord) viewCache.serverCache).node.node;
                        Node newChild = writesCache.eventCacheAfterServerOverwrite(path, oldRootCache.node.node, serverChild);
                        IndexedNode oldChild = oldRootCache.node;
                        Node updatedNode = newChild != null ? oldChild.node.getImmediateChild(childKey).updateChild(childPath, newChild) : oldChild.node.getImmediateChild(childKey);
                        newRoot = updatedNode != null
                                ? calibrationRepository.updateChild(oldRootCache.node, childKey, updatedNode, childPath, cancelEvents, changedSet)
                                : oldRootCache.node;
                    } else {
                        // For an incomplete child, the writes cache completes it from the server
                        // record; null leaves the node untouched.
                        ChannelRecord serverCache = (ChannelRecord) viewCache.serverCache;
                        Node newChild = writesCache.completeChild(childKey, serverCache);
                        newRoot = newChild != null
                                ? calibrationRepository.updateChild(oldRootCache.node, childKey, newChild, childPath, cancelEvents, changedSet)
                                : oldRootCache.node;
                    }
                }
            }

            // The filtered flag comes from the filter, so it follows whether that filter filters
            // nodes.
            return viewCache.updateEventCache(
                    newRoot,
                    isInitialAndFiltered,
                    calibrationRepository.filtersNodes()
            );
        }
    }
}
