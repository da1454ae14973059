package app.camera.params;

import app.exposure.RgbValues;

/** One metered frame: its brightness, colour means, the camera's report and the exposure-value offset (null under AE). */
public final class AeResult {
	public double brightness;
	public RgbValues rgb;
	public FrameResult frameResult;
	public Double ev;
}
