package calibrationdata;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for reading an encrypted calibration from the remote database, as a block run to its end. */
public final class CalibrationFetch implements Function2<Object, Continuation<? super CalibrationFetchResult>, Object> {
	public final String entryKey;

	public CalibrationFetch(String entryKey, Continuation completion) {
		this.entryKey = entryKey;
	}

	@Override
	public Object invoke(Object scope, Continuation<? super CalibrationFetchResult> continuation) {
		String entry = RemoteDatabase.calibrations.get(entryKey);
		return new CalibrationFetchResult(entry, entry != null ? FetchStatus.FOUND : FetchStatus.NOT_FOUND);
	}
}
