package app.camera;

/** Told when a frame's exposure has settled (a is the call). */
public interface FrameSink {
	void a();
}
