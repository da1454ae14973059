/*
 * Gives each stored setting one shared PreferenceKey, so reads and writes such as
 * AppPreferences.getString and getIntOrNull reach SharedPreferences through the key's name string
 * instead of a literal at each call. Not every stored key is listed here: IntentLauncher reads
 * updatedMeasurementsSeen by its raw string.
 */
package app.preferences;

/** The keys the app stores its settings under. */
public final class PreferenceKeys {
	/**
	 * Each string equals its field name. That string is the SharedPreferences key itself, so
	 * changing it leaves any value stored under the old name unread. For example, if
	 * LAUNCH_COUNT's string were changed, getIntOrNull would find no entry and return null.
	 */
	public static final PreferenceKey ALS_INTENSITY_SCALE = new PreferenceKey("ALS_INTENSITY_SCALE");
	public static final PreferenceKey ALS_INTENSITY_SCALE_ENABLED = new PreferenceKey("ALS_INTENSITY_SCALE_ENABLED");
	/**
	 * A key carries no value type. Reading a name with a getter of another type than it was
	 * written with, such as getString on a stored int, throws ClassCastException.
	 */
	public static final PreferenceKey CACHED_FLAG_A = new PreferenceKey("CACHED_FLAG_A");
	public static final PreferenceKey CACHED_FLAG_B = new PreferenceKey("CACHED_FLAG_B");
	public static final PreferenceKey CACHED_FLAG_C = new PreferenceKey("CACHED_FLAG_C");
	public static final PreferenceKey CACHED_FLAG_D = new PreferenceKey("CACHED_FLAG_D");
	public static final PreferenceKey CAM_CALIBRATION_LIGHT_SOURCE = new PreferenceKey("CAM_CALIBRATION_LIGHT_SOURCE");
	/**
	 * Follows the ALS_ pair above with a CAM_ prefix; the two prefixes match the two CameraMode
	 * constants.
	 */
	public static final PreferenceKey CAM_INTENSITY_SCALE = new PreferenceKey("CAM_INTENSITY_SCALE");
	public static final PreferenceKey CAM_INTENSITY_SCALE_ENABLED = new PreferenceKey("CAM_INTENSITY_SCALE_ENABLED");
	public static final PreferenceKey DATE = new PreferenceKey("DATE");
	public static final PreferenceKey DATE_CAM = new PreferenceKey("DATE_CAM");
	public static final PreferenceKey DIFFUSER = new PreferenceKey("DIFFUSER");
	public static final PreferenceKey DIFFUSER_DETECTION = new PreferenceKey("DIFFUSER_DETECTION");
	public static final PreferenceKey FLAG_A = new PreferenceKey("FLAG_A");
	public static final PreferenceKey FLAG_C = new PreferenceKey("FLAG_C");
	public static final PreferenceKey FLAG_L = new PreferenceKey("FLAG_L");
	public static final PreferenceKey FLAG_M = new PreferenceKey("FLAG_M");
	public static final PreferenceKey LANGUAGE = new PreferenceKey("LANGUAGE");
	public static final PreferenceKey LAUNCH_COUNT = new PreferenceKey("LAUNCH_COUNT");
	public static final PreferenceKey LIGHT_SOURCE = new PreferenceKey("LIGHT_SOURCE");
	public static final PreferenceKey LUX_SOURCE = new PreferenceKey("LUX_SOURCE");
	public static final PreferenceKey MEASUREMENT_MODE = new PreferenceKey("MEASUREMENT_MODE");
	public static final PreferenceKey OTHER_DATE = new PreferenceKey("OTHER_DATE");
	public static final PreferenceKey OTHER_DATE_CAM = new PreferenceKey("OTHER_DATE_CAM");
	public static final PreferenceKey PHOTOPERIOD = new PreferenceKey("PHOTOPERIOD");
	public static final PreferenceKey PREFERRED_SENSOR = new PreferenceKey("PREFERRED_SENSOR");
	public static final PreferenceKey RECORD_SAMPLES = new PreferenceKey("RECORD_SAMPLES");
	public static final PreferenceKey STORED_POINT = new PreferenceKey("STORED_POINT");
	public static final PreferenceKey STORED_STRING = new PreferenceKey("STORED_STRING");
	public static final PreferenceKey VERSION = new PreferenceKey("VERSION");
	/**
	 * The camelCase keys are stored exactly as spelled. SharedPreferences keys are case-sensitive,
	 * so alsUsed and ALS_USED would be two separate entries.
	 */
	public static final PreferenceKey alsUsed = new PreferenceKey("alsUsed");
	public static final PreferenceKey crosshairsKey = new PreferenceKey("crosshairsKey");
	public static final PreferenceKey infoTooltipSeen = new PreferenceKey("infoTooltipSeen");
	public static final PreferenceKey lastCacheClear = new PreferenceKey("lastCacheClear");
	public static final PreferenceKey onboardingDoneKey = new PreferenceKey("onboardingDoneKey");
	public static final PreferenceKey placeAccessoryShown = new PreferenceKey("placeAccessoryShown");
	public static final PreferenceKey proTipShown = new PreferenceKey("proTipShown");
	public static final PreferenceKey webviewOpened = new PreferenceKey("webviewOpened");
	public static final PreferenceKey ENCRYPTED_CALIBRATION = new PreferenceKey("ENCRYPTED_CALIBRATION");
	public static final PreferenceKey ONBOARDED = new PreferenceKey("ONBOARDED");
	/**
	 * The order of the fields has no effect on what is stored; only the name strings matter.
	 */
	public static final PreferenceKey DIFFUSER_SENSOR = new PreferenceKey("DIFFUSER_SENSOR");
}
