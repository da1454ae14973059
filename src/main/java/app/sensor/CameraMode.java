package app.sensor;

import java.util.List;

/** The sensor that measures: the camera (CAM) or the ambient light sensor (ALS); id is how it is stored. */
public enum CameraMode {
	CAM(0, 1),
	ALS(1, 0);

	public static final List<CameraMode> entries = List.of(values());
	public final int id;
	/** The sensor's tab on the developer screen. */
	public final int tabIndex;

	CameraMode(int id, int tabIndex) {
		this.id = id;
		this.tabIndex = tabIndex;
	}
}
