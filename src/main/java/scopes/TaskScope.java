package scopes;

/** The scope a launched block runs in (a coroutine scope); it holds nothing of its own. */
public final class TaskScope {
}
