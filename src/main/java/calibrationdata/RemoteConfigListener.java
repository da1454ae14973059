package calibrationdata;

import kotlin.jvm.functions.Function1;
import remoteconfig.FetchTask;

/** Hands the end of a remote configuration fetch on to its callback: whether it succeeded. */
public final class RemoteConfigListener implements FetchTask.CompleteListener {
	public final Function1 callback;

	public RemoteConfigListener(Function1 callback) {
		this.callback = callback;
	}

	@Override
	public void onComplete(FetchTask task) {
		callback.invoke(task.isSuccessful());
	}
}
