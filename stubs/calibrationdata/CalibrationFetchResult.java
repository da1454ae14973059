package calibrationdata;

/** Stand-in for a remote database read's result: the encrypted calibration (null when not found) and the status. */
public final class CalibrationFetchResult {
	public final String encryptedCalibration;
	public final FetchStatus status;

	public CalibrationFetchResult(String encryptedCalibration, FetchStatus status) {
		this.encryptedCalibration = encryptedCalibration;
		this.status = status;
	}
}
