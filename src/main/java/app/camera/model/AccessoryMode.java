package app.camera.model;

/** What sits on the camera: the PAP 80 diffuser (default), the accessory, or nothing. */
public enum AccessoryMode {
	PAP_80,
	ACCESSORY,
	NO_DIFFUSER;

	public static final java.util.List<AccessoryMode> ENTRIES = java.util.List.of(values());
}
