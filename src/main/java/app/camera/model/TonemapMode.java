package app.camera.model;

/** Camera tone mapping: manual curve (MTM) or automatic (ATM). */
public enum TonemapMode {
	MTM,
	ATM
}
