package app.camera.model;

/**
 * The light source being measured; calibration factors are kept per source under these names.
 * ppfdPerLux turns the light sensor's lux into PPFD for the source's spectrum.
 */
public enum LightSourceType {
	LED_FS(0.015),
	LED_FS_RED(0.020),
	FL_BLUE(0.019),
	FL_ACTINIC(0.040);

	public final double ppfdPerLux;

	LightSourceType(double ppfdPerLux) {
		this.ppfdPerLux = ppfdPerLux;
	}
}
