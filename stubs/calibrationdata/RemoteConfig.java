package calibrationdata;

/**
 * Stand-in for the remote configuration service (none can be had here): the values it holds for
 * this device. The curves group names the device calibration to load; it is empty until set, so
 * no calibration is loaded.
 */
public final class RemoteConfig {
	public static final platform.AppContainer app = new platform.AppContainer("[DEFAULT]");
	private static String curvesGroup = "";

	public static String curvesGroup() {
		return curvesGroup;
	}

	/** For tests: plays a configuration that names a curves group. */
	public static void setCurvesGroupForTest(String group) {
		curvesGroup = group;
	}
}
