package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import functions.BinaryFunction;
import scopes.TaskScope;

/** Runs tasks on executors, and launches suspendable blocks on the app's background thread. */
public final class TaskRunner {
	public static final ExecutorService background = Executors.newSingleThreadExecutor();

	public static void submit(Executor executor, Runnable task) {
		executor.execute(task);
	}

	/** Runs block in a new scope on the background thread (a coroutine launch with no continuation). */
	public static void launch(BinaryFunction block) {
		background.execute(() -> block.invoke(new TaskScope(), null));
	}
}
