package suspension;

/** A suspendable block's marker that it suspended instead of returning. */
public enum SuspendState {
	COROUTINE_SUSPENDED
}
