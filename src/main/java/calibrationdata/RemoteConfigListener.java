package calibrationdata;

import app.common.functions.Function;
import remoteconfig.FetchTask;

/** Hands the end of a remote configuration fetch on to its callback: whether it succeeded. */
public final class RemoteConfigListener implements FetchTask.CompleteListener {
	public final Function callback;

	public RemoteConfigListener(Function callback) {
		this.callback = callback;
	}

	@Override
	public void onComplete(FetchTask task) {
		callback.apply(task.isSuccessful());
	}
}
