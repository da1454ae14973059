package app.sensor;

import java.util.List;

/** The sensor that measures: the camera (CAM) or the ambient light sensor (ALS); id is how it is stored. */
public enum CameraMode {
	CAM(0, 1, "camera"),
	ALS(1, 0, "light sensor");

	public static final List<CameraMode> entries = List.of(values());
	public final int id;
	/** The sensor's tab on the developer screen. */
	public final int tabIndex;
	private final String label;

	CameraMode(int id, int tabIndex, String label) {
		this.id = id;
		this.tabIndex = tabIndex;
		this.label = label;
	}

	/** The sensor's name in the texts that offer it. */
	public String getLabel() {
		return label;
	}
}
