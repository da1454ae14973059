/*
 * Static getters and setters over the app-wide SharedPreferences held in
 * app.storage.AppPreferences.appPreferences, each reading or writing one PreferenceKey by its
 * name. The static initializer copies four cached booleans into flagA to flagD when the class
 * loads. The setters for B, C and D update the field and persist the same value. Date keys depend
 * on the active sensor type, so CAM and the other modes keep separate entries. Because the
 * initializer reads the store, the store must be set before this class is first touched.
 */
package app.settings;

import app.onboarding.OnboardingUtils;

import app.preferences.PreferenceKey;

import app.preferences.PreferenceKeys;

import app.camera.state.LightController;

import app.sensor.CameraMode;

import app.language.AppLanguage;

import android.content.SharedPreferences;
import android.graphics.PointF;

import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class AppPreferences {
	/**
	 * Mirrors of the CACHED_FLAG_A to CACHED_FLAG_D entries, loaded by the static initializer.
	 * Nothing in this class assigns flagA after that.
	 */
	public static boolean flagB;
	public static boolean flagC;
	public static boolean flagD;
	public static boolean flagA;

	public static final int getLaunchCount() {
		PreferenceKey key = PreferenceKeys.LAUNCH_COUNT;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			// Reading before the store is set fails here instead of returning the default 0. The
			// same guard recurs in many accessors below.
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		return prefs.getInt(key.name, 0);
	}

	public static final String getVersion() {
		PreferenceKey key = PreferenceKeys.VERSION;
		String version = app.storage.AppPreferences.getString(key);
		// Once the default has been written, later calls return the stored value, so the default
		// is written only while the key is absent.
		if (version != null) {
			return version;
		}
		// No version stored yet: persist the default
		app.storage.AppPreferences.putString(key, "1.0.1");
		return "1.0.1";
	}

	/**
	 * Returns one of three results: null when the key is absent, the stored text when it is
	 * present, and an empty string when it is present but getString yields null.
	 */
	public static final String getStoredString() {
		PreferenceKey key = PreferenceKeys.STORED_STRING;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		String value = null;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		if (prefs.contains(key.name)) {
			SharedPreferences currentPrefs = app.storage.AppPreferences.appPreferences;
			if (currentPrefs == null) {
				OnboardingUtils.throwUninitializedProperty("appPreferences");
				throw null;
			}
			value = "";
			String string = currentPrefs.getString(key.name, "");
			if (string != null) {
				value = string;
			}
		}
		return value;
	}

	/** The key of the stored string that getStoredString reads. */
	public static final PreferenceKey getStoredKey() {
		return PreferenceKeys.STORED_STRING;
	}

	public static final PreferenceKey getDateKey() {
		// CAM mode keeps its date under DATE_CAM and every other mode under DATE, so switching
		// sensor type reads a different entry.
		if (LightController.getActiveSensorType() == CameraMode.CAM) {
			return PreferenceKeys.DATE_CAM;
		} else {
			return PreferenceKeys.DATE;
		}
	}

	public static final Date getStoredDate() {
		PreferenceKey key = getDateKey();
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		// A missing key gives 0 ms, so this never returns null; callers get the epoch instead.
		long millis = prefs.getLong(key.name, 0L);
		Date date = new Date(millis);
		return date;
	}

	/**
	 * Pairs with getDateKey but selects the OTHER_DATE keys; nothing in this class reads or writes
	 * through it.
	 */
	public static final PreferenceKey getOtherDateKey() {
		if (LightController.getActiveSensorType() == CameraMode.CAM) {
			return PreferenceKeys.OTHER_DATE_CAM;
		} else {
			return PreferenceKeys.OTHER_DATE;
		}
	}

	public static final PointF getStoredPoint() {
		PreferenceKey key = PreferenceKeys.STORED_POINT;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		// Null means the key is absent; a present key whose getString returns null becomes an
		// empty string.
		String string = prefs.contains(key.name) ?
				(prefs.getString(key.name, "") != null ? prefs.getString(key.name, "") : "") :
				null;
		if (string == null) {
			return null;
		} else {
			// Stored as "x|y"
			Iterable parts = (List) StringsKt.split(string, new String[]{"|"}, false, 0);
			return new PointF(
					Float.parseFloat((String) ((List) parts).get(0)),
					Float.parseFloat((String) ((List) parts).get(1))
			);
		}
	}

	/**
	 * Reads FLAG_A, which is a different key from CACHED_FLAG_A, the one that fills the flagA
	 * field.
	 */
	public static final boolean getFlagA() {
		PreferenceKey key = PreferenceKeys.FLAG_A;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		return prefs.getBoolean(key.name, false);
	}

	/**
	 * Reads the persisted CACHED_FLAG_C entry rather than the flagC field. After setFlagC both
	 * agree, because apply() updates the in-memory preferences at once.
	 */
	public static final boolean getFlagC() {
		PreferenceKey key = PreferenceKeys.CACHED_FLAG_C;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		return prefs.getBoolean(key.name, false);
	}

	public static final boolean getFlagM() {
		PreferenceKey key = PreferenceKeys.FLAG_M;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		return prefs.getBoolean(key.name, false);
	}

	/**
	 * Only ever writes true; nothing in this class clears FLAG_L.
	 */
	public static final void setFlagL() {
		PreferenceKey key = PreferenceKeys.FLAG_L;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key.name, true);
		// apply() updates memory at once and writes to disk in the background, so a read that
		// follows sees the new value.
		editor.apply();
	}

	public static final void setFlagB(boolean value) {
		// The field is assigned before the store check, so it changes even if the write then fails
		// on an uninitialized store.
		flagB = value;
		PreferenceKey key = PreferenceKeys.CACHED_FLAG_B;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key.name, value);
		editor.apply();
	}

	public static final void setFlagC(boolean value) {
		flagC = value;
		PreferenceKey key = PreferenceKeys.CACHED_FLAG_C;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key.name, value);
		editor.apply();
	}

	public static final void setFlagM(boolean value) {
		PreferenceKey key = PreferenceKeys.FLAG_M;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key.name, value);
		editor.apply();
	}

	public static final void setLanguage(AppLanguage language) {
		OnboardingUtils.checkNotNullParameter("language", language);
		PreferenceKey key = PreferenceKeys.LANGUAGE;
		OnboardingUtils.checkNotNullParameter("key", key);
		// Persists the language's code string, not the enum itself.
		String value = language.code;
		OnboardingUtils.checkNotNullParameter("value", value);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key.name, value);
		editor.apply();
	}

	public static final void setFlagD(boolean value) {
		flagD = value;
		PreferenceKey key = PreferenceKeys.CACHED_FLAG_D;
		OnboardingUtils.checkNotNullParameter("key", key);
		SharedPreferences prefs = app.storage.AppPreferences.appPreferences;
		if (prefs == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key.name, value);
		editor.apply();
	}

	/** The main screen's display settings. */
	public static boolean showAlsButton;
	/**
	 * Starts true; the other display fields start false.
	 */
	public static boolean showScanHint = true;
	public static boolean speakMeasurements;
	public static boolean skipFinalStep;
	public static boolean enabled;
	/** Set by a long press on the settings' version; shows the developer's calibration row. */
	public static boolean developerMode;

	/** Whether the welcome screen was done with; until then the app opens on it. */
	public static final boolean isOnboarded() {
		// Unlike the getters above, these reach the store without the initialization guard, so an
		// unset store gives a NullPointerException.
		return app.storage.AppPreferences.appPreferences.getBoolean(PreferenceKeys.ONBOARDED.name, false);
	}

	public static final void setOnboarded() {
		app.storage.AppPreferences.appPreferences.edit().putBoolean(PreferenceKeys.ONBOARDED.name, true).apply();
	}

	/** Whether the onboarding tour was finished. */
	public static final boolean hasSeenOnboarding() {
		// Uses onboardingDoneKey, an entry separate from the ONBOARDED key that setOnboarded
		// writes.
		return app.storage.AppPreferences.appPreferences.getBoolean(PreferenceKeys.onboardingDoneKey.name, false);
	}

	/** Whether the tilt of the phone is shown on the main screen. */
	public static final boolean isDiffuserSensorEnabled() {
		return app.storage.AppPreferences.appPreferences.getBoolean(PreferenceKeys.DIFFUSER_SENSOR.name, false);
	}

	/** Whether the phone has an ambient light sensor to measure with. */
	public static final boolean isAlsEnabled() {
		return LightController.alsSensor.isAvailable();
	}

	static {
		// Runs once, on first use of the class. If the store is not yet set, class initialization
		// fails and every later use of the class keeps failing.
		PreferenceKey keyA = PreferenceKeys.CACHED_FLAG_A;
		OnboardingUtils.checkNotNullParameter("key", keyA);
		SharedPreferences prefsA = app.storage.AppPreferences.appPreferences;
		if (prefsA == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		flagA = prefsA.getBoolean(keyA.name, false);
		PreferenceKey keyB = PreferenceKeys.CACHED_FLAG_B;
		OnboardingUtils.checkNotNullParameter("key", keyB);
		SharedPreferences prefsB = app.storage.AppPreferences.appPreferences;
		if (prefsB == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		flagB = prefsB.getBoolean(keyB.name, false);
		PreferenceKey keyC = PreferenceKeys.CACHED_FLAG_C;
		OnboardingUtils.checkNotNullParameter("key", keyC);
		SharedPreferences prefsC = app.storage.AppPreferences.appPreferences;
		if (prefsC == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		flagC = prefsC.getBoolean(keyC.name, false);
		PreferenceKey keyD = PreferenceKeys.CACHED_FLAG_D;
		OnboardingUtils.checkNotNullParameter("key", keyD);
		SharedPreferences prefsD = app.storage.AppPreferences.appPreferences;
		if (prefsD == null) {
			OnboardingUtils.throwUninitializedProperty("appPreferences");
			throw null;
		}
		flagD = prefsD.getBoolean(keyD.name, false);
	}
}
