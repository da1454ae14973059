package app.camera.model;

/** What sits on the camera: the PAP 80 diffuser (default) or the accessory. */
public enum AccessoryMode {
	PAP_80,
	ACCESSORY
}
