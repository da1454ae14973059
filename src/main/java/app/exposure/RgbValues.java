package app.exposure;

/** The mean red, green and blue of a frame's centre, 0 to 1 after the tone curve. */
public final class RgbValues {
	public final double r;
	public final double g;
	public final double b;

	public RgbValues(double r, double g, double b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
