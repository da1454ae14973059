package blocks;

import continuations.ContinuationHandle;

/**
 * A suspendable block (a coroutine's suspend lambda): create makes the instance that runs for a
 * value and continuation, invokeSuspend runs its body.
 */
public abstract class SuspendBlock implements ContinuationHandle {
	public final int arity;
	public final ContinuationHandle completion;

	protected SuspendBlock(int arity, ContinuationHandle completion) {
		this.arity = arity;
		this.completion = completion;
	}

	public abstract ContinuationHandle create(Object value, ContinuationHandle continuation);

	public abstract Object invokeSuspend(Object result);
}
