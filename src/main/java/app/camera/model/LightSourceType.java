package app.camera.model;

/** The light source being measured; calibration factors are kept per source under these names. */
public enum LightSourceType {
	LED_FS,
	LED_FS_RED,
	FL_BLUE,
	FL_ACTINIC
}
