package app.camera;

/** Told when a frame's exposure has settled. */
public interface FrameSink {
	void onExposureSettled();
}
