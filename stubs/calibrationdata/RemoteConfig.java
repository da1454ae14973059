package calibrationdata;

/**
 * Stand-in for the remote configuration service (none can be had here): the values it serves for
 * this device, and the values the app has activated from a fetch. The curves group names the
 * device calibration to load; it is empty until a fetch activates a served one.
 */
public final class RemoteConfig {
	public static final platform.AppContainer app = new platform.AppContainer("[DEFAULT]");
	private static volatile String servedCurvesGroup = "";
	private static volatile String curvesGroup = "";

	/** The activated curves group. */
	public static String curvesGroup() {
		return curvesGroup;
	}

	/** A fetch makes the served values the active ones. */
	public static void activate() {
		curvesGroup = servedCurvesGroup;
	}

	/** For tests: the curves group the service serves, and no values activated yet (a new install). */
	public static void setCurvesGroupForTest(String group) {
		servedCurvesGroup = group;
		curvesGroup = "";
		((remoteconfig.RemoteConfigComponent) app.getComponent(remoteconfig.RemoteConfigComponent.class)).get().newInstall();
	}
}
