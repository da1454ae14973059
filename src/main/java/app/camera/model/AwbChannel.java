package app.camera.model;

/**
 * The image channel a frame's brightness is metered on. Ordinal order is the metering switch's:
 * 0 red, 1 green, 2 blue, 3 and 4 gain-compensated mixes, 5 green.
 */
public enum AwbChannel {
	DAYLIGHT_PLUS(false),
	AE(false),
	UV(false),
	V(true),
	P(true),
	FULL(false);

	public final boolean legacy = false;
	public final double minBrightness = 0.1;
	public final double maxBrightness = 0.9;
	public final double redWeight = 1.0;
	public final double blueWeight = 1.0;
	public final boolean weighted;

	AwbChannel(boolean weighted) {
		this.weighted = weighted;
	}
}
