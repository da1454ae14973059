/*
 * Robolectric tests of how the device calibration is fetched and checked when the app starts
 * measuring. A record is built the way the database serves it: a profile turned into JSON with
 * Gson, AES/CBC-encrypted with GROUP as key, prefixed with its IV, Base64-encoded and put into
 * RemoteDatabase.calibrations under the normalized model name. Each test launches the app, waits
 * for the background runner, then checks the loaded calibration, the stored record, the error
 * reports or the events delivered. serveValidRecord and forgetTheCalibration are shared with other
 * tests to set up and clear this static state.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.model.AwbChannel;
import app.camera.model.ExposureMode;
import app.camera.model.ReferenceSmcf;
import app.camera.model.UnitConversionFactor;
import app.logging.ErrorReporter;
import calibration.CalibrationSupport;
import calibrationdata.RemoteConfig;
import calibrationdata.RemoteDatabase;
import io.lightray.photone.core.calibration.CalibrationData;
import io.lightray.photone.core.calibration.CalibrationProfile;

/** The device calibration, loaded when the main screen starts measuring on a phone with a front camera. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationLoadingTest {
	/** The curves group the remote configuration names: the record's AES key (16 bytes). */
	static final String GROUP = "curves-group-007";

	@Before
	public void aPhoneWithAFrontCamera() {
		Screen.addFrontCamera();
		// GROUP is both the curves group the remote configuration names and the AES key, so it is
		// set before any launch; the calibration-requested flag is cleared in case an earlier
		// test's launch set it.
		RemoteConfig.setCurvesGroupForTest(GROUP);
		helpers.MainScreenKt.setCalibrationRequested(false);
	}

	@After
	public void closeScreens() {
		Screen.closeAll();
		forgetTheCalibration();
	}

	/** The record as the database serves it: the profile's JSON, AES-encrypted with the group, after a random IV, in Base64. */
	static String record(CalibrationProfile profile) throws Exception {
		// A fresh random 16-byte IV, one AES block, makes every call produce a different string
		// for the same profile, so tests compare against the exact record they served.
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// GROUP's UTF-8 bytes are the key, so it must stay 16, 24 or 32 bytes long or init throws;
		// PKCS5 padding rounds the JSON up to whole 16-byte blocks.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(GROUP.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
		byte[] data = cipher.doFinal(new com.google.gson.Gson().toJson(profile).getBytes(StandardCharsets.UTF_8));
		// The IV fills bytes 0 to 15 and the ciphertext follows: a 40-byte JSON pads to 48 bytes,
		// giving 64 bytes before Base64.
		byte[] all = new byte[16 + data.length];
		System.arraycopy(iv, 0, all, 0, 16);
		System.arraycopy(data, 0, all, 16, data.length);
		return Base64.getEncoder().encodeToString(all);
	}

	private static CalibrationProfile profile(boolean withAeChannel) {
		Map<AwbChannel, CalibrationData> channels = new EnumMap<>(AwbChannel.class);
		// Only profile(true) gets an AE channel; profile(false) is the record that fails
		// validation with "AE channel required!".
		if (withAeChannel) channels.put(AwbChannel.AE, new CalibrationData(new Double[][]{{0.0, 1.0}}, 0.0, 1.0, Map.of(), null, null));
		Map<UnitConversionFactor, Double> factors = new EnumMap<>(UnitConversionFactor.class);
		// Every conversion factor and reference value is 1.0, so the two profiles differ only in
		// whether the AE channel is present.
		for (UnitConversionFactor factor : UnitConversionFactor.values()) factors.put(factor, 1.0);
		Map<ReferenceSmcf, Double> smcfs = new EnumMap<>(ReferenceSmcf.class);
		for (ReferenceSmcf smcf : ReferenceSmcf.values()) smcfs.put(smcf, 1.0);
		return new CalibrationProfile(channels, ExposureMode.AE, factors, smcfs, "2026-12-01", "2026-12-01", false, null, null);
	}

	/** The services serve a valid calibration record for this phone, loaded when the app starts measuring. */
	static void serveValidRecord() throws Exception {
		RemoteConfig.setCurvesGroupForTest(GROUP);
		helpers.MainScreenKt.setCalibrationRequested(false);
		RemoteDatabase.calibrations.put(key(), record(profile(true)));
	}

	/** A new process has loaded no calibration and set up no camera (the app's state is static). */
	static void forgetTheCalibration() {
		RemoteConfig.setCurvesGroupForTest("");
		RemoteDatabase.calibrations.clear();
		CalibrationSupport.deviceCalibration = null;
		app.camera.state.LightController.camera = null;
		app.camera.state.LightController.cctCamera = null;
		app.camera.state.LightController.calibrating.setValue(false);
	}

	/** Starts the app and lets the background load end. */
	private static android.app.Activity startAndLoad() throws Exception {
		android.app.Activity activity = Screen.launch();
		if (activity.findViewById(R.id.skip_button) != null) Screen.skipWelcome(activity);
		// Waiting on an empty task submitted to the background runner is what the tests rely on
		// for work queued before it, such as the calibration load, to have run.
		executors.TaskRunner.background.submit(() -> { }).get();
		return activity;
	}

	private static String key() {
		return device.DeviceInfo.normalizeModel(android.os.Build.MODEL);
	}

	@Test
	public void aValidRecordLoadsAndIsStored() throws Exception {
		String record = record(profile(true));
		RemoteDatabase.calibrations.put(key(), record);
		startAndLoad();
		assertNotNull(CalibrationSupport.deviceCalibration);
		// The loaded calibration carries the profile's update date, and the encrypted record is
		// saved unchanged under ENCRYPTED_CALIBRATION.
		assertEquals("2026-12-01", CalibrationSupport.deviceCalibration.getDateUpdated());
		assertEquals(record, app.storage.AppPreferences.appPreferences.getString(app.preferences.PreferenceKeys.ENCRYPTED_CALIBRATION.name, null));
	}

	@Test
	public void aRecordThatFailsValidationIsReportedAndNotUsed() throws Exception {
		RemoteDatabase.calibrations.put(key(), record(profile(false)));
		android.app.Activity activity = startAndLoad();
		assertNull(CalibrationSupport.deviceCalibration);
		// A rejected record leaves no device calibration, and page 3 of the main screen shows its
		// expand button.
		assertEquals(android.view.View.VISIBLE, Screen.showPage(activity, 3).findViewById(R.id.expand_button).getVisibility());
		// The failure is reported both as a throwable naming the missing AE channel and as a
		// separate invalid-database-entry line.
		assertTrue(ErrorReporter.reports.toString(), ErrorReporter.reports.stream().anyMatch(report -> report.throwable != null && String.valueOf(report.throwable.getMessage()).contains("AE channel required!")));
		assertTrue(ErrorReporter.reports.toString().contains("ERROR: Invalid entry in Database!"));
	}

	@Test
	public void aThrottledFetchStillCallsBack() throws Exception {
		// With an empty curves group no record is decrypted; events with id 21 are collected with
		// their data turned into strings.
		RemoteConfig.setCurvesGroupForTest("");
		java.util.List<Object> loaded = new java.util.concurrent.CopyOnWriteArrayList<>();
		helpers.Events.listen(event -> event.id == 21 ? loaded.add(String.valueOf(event.data)) : null);
		startAndLoad();
		// The start delivers exactly one such event.
		assertEquals(1, loaded.size());
		// A second fetch run right after the start is throttled and reported, yet still delivers
		// an event with null data, so listeners are called back either way.
		new app.camera.state.RemoteConfigFetchCoroutine(2, null).invoke(kotlinx.coroutines.GlobalScope.INSTANCE, null);
		assertTrue(ErrorReporter.reports.toString(), ErrorReporter.reports.toString().contains("REMOTE CONFIG throttled!"));
		assertEquals(java.util.List.of("null", "null"), loaded);
	}
}
