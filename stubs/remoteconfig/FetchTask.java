package remoteconfig;

/** Stand-in for the fetch's task: it is complete at once, and tells its listeners so. */
public final class FetchTask {
	/** Told when the fetch is complete. */
	public interface CompleteListener {
		void onComplete(FetchTask task);
	}

	private final boolean successful;

	FetchTask(boolean successful) {
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public FetchTask addCompleteListener(CompleteListener listener) {
		listener.onComplete(this);
		return this;
	}
}
