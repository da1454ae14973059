package app.camera.model;

/** What sits on the camera: the PAP 80 diffuser (default) or the accessory. */
public enum AccessoryMode {
	PAP_80,
	ACCESSORY;

	public static final java.util.List<AccessoryMode> ENTRIES = java.util.List.of(values());
}
