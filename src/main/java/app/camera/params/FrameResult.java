package app.camera.params;

import android.hardware.camera2.params.RggbChannelVector;

import app.logging.ErrorReporter;
import app.settings.ValidationException;

/** What the camera reported for one frame: sensitivity (ISO), exposure time in ns, and its colour gains. */
public final class FrameResult {
	public final Integer iso;
	public final Long exposureTime;
	/** The exposure time in seconds. */
	public final Double exposureDuration;
	public final long timestamp;
	public final Double frameRate;
	public final int requestId;
	public final long frameNumber;
	public RggbChannelVector colorGains;

	public FrameResult(Integer iso, Long exposureTime, long timestamp, Double frameRate, int requestId, long frameNumber) {
		this.iso = iso;
		this.exposureTime = exposureTime;
		this.exposureDuration = exposureTime != null ? exposureTime / 1e9 : null;
		this.timestamp = timestamp;
		this.frameRate = frameRate;
		this.requestId = requestId;
		this.frameNumber = frameNumber;
	}

	/** A colour gain as reported; one that isn't a positive number is reported and counts as 1. */
	public static float checkedGain(String channel, float gain) {
		if (gain > 0 && !Float.isInfinite(gain)) {
			return gain;
		}
		ErrorReporter.reportWarning(new ValidationException("WARNING: Invalid " + channel + " gain " + gain + "!"));
		return 1f;
	}
}
