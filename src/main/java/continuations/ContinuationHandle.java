package continuations;

/** Where a suspendable block goes on when it ends (a continuation). */
public interface ContinuationHandle {
}
