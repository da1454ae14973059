package app.camera;

/** What arrived and must be paired: an image (matched to its capture result) or a capture result (matched to its image). */
public enum CaptureEvent {
	IMAGE,
	EXPOSURE
}
