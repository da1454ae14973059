package app.sensor;

import java.util.List;

/** The sensor that measures: the camera (CAM) or the ambient light sensor (ALS). */
public enum CameraMode {
	CAM(0),
	ALS(1);

	public static final List<CameraMode> entries = List.of(values());
	public final int id;

	CameraMode(int id) {
		this.id = id;
	}
}
