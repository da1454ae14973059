package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.GlobalScope;

/** Runs tasks on executors, and launches suspendable blocks on the app's background thread. */
public final class TaskRunner {
	public static final ExecutorService background = Executors.newSingleThreadExecutor();

	public static void submit(Executor executor, Runnable task) {
		executor.execute(task);
	}

	/** Runs block in the app-wide scope on the background thread (a coroutine launch with no continuation). */
	public static void launch(Function2<Object, Object, Object> block) {
		background.execute(() -> block.invoke(GlobalScope.INSTANCE, null));
	}
}
