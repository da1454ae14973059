package app.camera.model;

/** Camera exposure: the device's auto exposure (AE) or the app's manual exposure loop (ME). */
public enum ExposureMode {
	AE,
	ME
}
