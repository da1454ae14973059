package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import java.util.EnumMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import app.camera.model.AccessoryMode;
import app.camera.model.AwbChannel;
import app.camera.model.ExposureMode;
import app.camera.model.ReferenceSmcf;
import app.camera.model.UnitConversionFactor;
import app.camera.state.LightController;
import calibrationdata.RemoteConfig;
import calibrationdata.RemoteDatabase;
import devices.FrontCamera;
import io.lightray.photone.core.calibration.CalibrationData;
import io.lightray.photone.core.calibration.CalibrationProfile;

/** The camera measures: frames from the front camera stand-in, metered and calibrated by the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
	@Before
	public void aPhoneWithAFrontCamera() {
		FrontCamera.install();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		RemoteConfig.setCurvesGroupForTest(CalibrationLoadingTest.GROUP);
		helpers.MainScreenKt.setCalibrationRequested(false);
	}

	@After
	public void closeScreens() {
		Screen.closeAll();
		CalibrationLoadingTest.forgetTheCalibration();
		LightController.preferredSensor = null;
		app.camera.CameraPermissions.cameraDisabled = false;
	}

	/** A calibration whose factors are all 1 for the light source and diffuser in use, with a channel's dark level, scale and curve. */
	private static CalibrationProfile profile(ExposureMode mode, double dark, double scale, Double[][] curve) {
		Map<String, Double> perSource = Map.of(LightController.lightSource.name(), 1.0);
		Map<UnitConversionFactor, Map<String, Double>> perUnit = new EnumMap<>(UnitConversionFactor.class);
		for (UnitConversionFactor factor : UnitConversionFactor.values()) perUnit.put(factor, perSource);
		Map<AccessoryMode, Map<UnitConversionFactor, Map<String, Double>>> smcfs = new EnumMap<>(AccessoryMode.class);
		smcfs.put(LightController.diffuser, perUnit);
		Map<AwbChannel, CalibrationData> channels = new EnumMap<>(AwbChannel.class);
		for (AwbChannel channel : AwbChannel.values()) channels.put(channel, new CalibrationData(curve, dark, scale, smcfs, 1.0, 1.0));
		Map<UnitConversionFactor, Double> factors = new EnumMap<>(UnitConversionFactor.class);
		for (UnitConversionFactor factor : UnitConversionFactor.values()) factors.put(factor, 1.0);
		Map<ReferenceSmcf, Double> references = new EnumMap<>(ReferenceSmcf.class);
		for (ReferenceSmcf smcf : ReferenceSmcf.values()) references.put(smcf, 1.0);
		return new CalibrationProfile(channels, mode, factors, references, "2026-12-01", "2026-12-01", false, null, null);
	}

	private static Activity measuringWithTheCamera(ExposureMode mode) throws Exception {
		return measuringWithTheCamera(mode, 0.0, 1.0, new Double[][]{{0.0, 1.0}});
	}

	/** The app starts, loads the calibration, sets the camera up and measures with it (the sensor the user chose). */
	private static Activity measuringWithTheCamera(ExposureMode mode, double dark, double scale, Double[][] curve) throws Exception {
		Activity activity = Screen.launch();
		RemoteDatabase.calibrations.put(device.DeviceInfo.normalizeModel(android.os.Build.MODEL), CalibrationLoadingTest.record(profile(mode, dark, scale, curve)));
		if (activity.findViewById(R.id.skip_button) != null) Screen.skipWelcome(activity);
		Screen.idle();
		assertNotNull(LightController.camera);
		// Once the calibration is loaded, the core selection opens: the user switches to the camera.
		activity.findViewById(R.id.cam_button).performClick();
		Screen.idle();
		FrontCamera.settle();
		Screen.idle();
		FrontCamera.settle();
		return activity;
	}

	/** The camera sees a light for some frames; the light controller refreshes its readings. */
	private static void frames(double light, int count) {
		// The light controller restarts a camera that stopped (as after a change of mode) once a second.
		LightController.secondaryRunnable.run();
		FrontCamera.settle();
		FrontCamera.light = light;
		for (int i = 0; i < count; i++) FrontCamera.frame();
		for (int i = 0; i < 25; i++) LightController.primaryRunnable.run();
		Screen.idle();
	}

	@Test
	public void framesOfTwoBrightnessesGiveTwoReadings() throws Exception {
		Activity activity = measuringWithTheCamera(ExposureMode.AE);
		assertTrue(FrontCamera.capturing());
		android.view.View lux = Screen.showPage(activity, 2);
		// N = 2, ISO 100: the camera's exposure of 10 ms gives 4 / (0.01 * 100 / 3.125) = 12.5 lux, of 5 ms twice that.
		frames(0.2, 5);
		assertEquals("12.5", Screen.value(lux));
		frames(0.4, 5);
		assertEquals("25", Screen.value(lux));
		android.view.View ppfd = Screen.showPage(activity, 0);
		frames(0.4, 5);
		assertEquals("25", Screen.value(ppfd));
		frames(0.1, 5);
		assertEquals("6.25", Screen.value(ppfd));
		assertTrue(((android.widget.ImageView) activity.findViewById(R.id.preview_view)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
	}

	@Test
	public void aPhoneTurnedToLandscapeReadsFramesOfASizeTheCameraLists() throws Exception {
		android.view.WindowManager windows = (android.view.WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
		Shadows.shadowOf(windows.getDefaultDisplay()).setRotation(android.view.Surface.ROTATION_90);
		Activity activity = measuringWithTheCamera(ExposureMode.AE);
		android.media.ImageReader reader = LightController.camera.controller.imageReader;
		assertEquals("640x480", reader.getWidth() + "x" + reader.getHeight());
		android.view.View lux = Screen.showPage(activity, 2);
		frames(0.2, 5);
		assertEquals("12.5", Screen.value(lux));
	}

	@Test
	public void manualExposureMovesTowardTheBrightnessThreshold() throws Exception {
		Activity activity = measuringWithTheCamera(ExposureMode.ME);
		android.view.View lux = Screen.showPage(activity, 2);
		app.camera.CameraController controller = LightController.camera.controller;
		assertEquals(ExposureMode.ME, controller.getExposureMode());
		FrontCamera.light = 0.4;
		java.util.List<Double> brightness = new java.util.ArrayList<>();
		java.util.List<Long> exposure = new java.util.ArrayList<>();
		for (int i = 0; i < 12; i++) {
			FrontCamera.frame();
			if (controller.lastFrameSample != null) brightness.add(controller.lastFrameSample.brightness);
			exposure.add(FrontCamera.requested(android.hardware.camera2.CaptureRequest.SENSOR_EXPOSURE_TIME));
		}
		// ISO 50 at 30 ms first gives 0.6; each step shortens the exposure until the frame is at the threshold (0.2).
		assertEquals(0.6, brightness.get(0), 0.01);
		assertEquals(0.2, brightness.get(brightness.size() - 1), 0.01);
		assertTrue(exposure.toString(), exposure.get(exposure.size() - 1) < exposure.get(3) && exposure.get(3) < exposure.get(0));
		frames(0.4, 1);
		// The same light as the camera's own exposure measures (25 lux), within the frames' rounding.
		assertEquals(25.0, Double.parseDouble(Screen.value(lux)), 0.5);
	}

	@Test
	public void theCalibrationsDarkLevelScaleCurveAndFactorsApply() throws Exception {
		measuringWithTheCamera(ExposureMode.AE, 2.5, 2.0, new Double[][]{{0.0, 1.0}, {20.0, 0.5}});
		// 12.5 less the dark level 2.5 is 10; scaled by 2, times the curve's 0.75 at 10.
		frames(0.2, 3);
		assertEquals(15.0, LightController.camera.measuredValue, 1e-9);
		// Below the dark level: nothing.
		frames(0.02, 3);
		assertEquals(0.0, LightController.camera.measuredValue, 1e-9);
		// A light source that the calibration has no factor for: no value.
		frames(0.2, 3);
		LightController.lightSource = app.camera.model.LightSourceType.values()[(LightController.lightSource.ordinal() + 1) % app.camera.model.LightSourceType.values().length];
		assertTrue(Double.isNaN(LightController.camera.getVValue()));
	}

	@Test
	public void colourTemperatureFollowsTheWhiteBalance() throws Exception {
		LightController.setRecording(true);
		Activity activity = measuringWithTheCamera(ExposureMode.AE);
		android.view.View cct = Screen.showPage(activity, 3);
		FrontCamera.awbGains = new android.hardware.camera2.params.RggbChannelVector(2.0f, 1.0f, 1.0f, 1.5f);
		frames(0.2, 5);
		LightController.secondaryRunnable.run();
		Screen.idle();
		assertEquals(app.camera.model.ProcessingMode.AUTO, LightController.cctCamera.controller.processingMode);
		assertEquals("6974", Screen.value(cct));
		assertEquals("6974", ((android.widget.TextView) cct.findViewById(R.id.value_row_label)).getText().toString());
		// A warmer light: less red gain, more blue.
		FrontCamera.awbGains = new android.hardware.camera2.params.RggbChannelVector(1.2f, 1.0f, 1.0f, 2.8f);
		frames(0.2, 5);
		LightController.secondaryRunnable.run();
		Screen.idle();
		assertEquals("4904", Screen.value(cct));
		assertEquals("6284", ((android.widget.TextView) cct.findViewById(R.id.value_row_label)).getText().toString());
	}

	@Test
	public void backFromTheColourTemperaturePageThePpfdPageFollowsANewLight() throws Exception {
		Activity activity = measuringWithTheCamera(ExposureMode.AE);
		frames(0.2, 5);
		assertEquals("12.5", Screen.value(Screen.showPage(activity, 0)));
		Screen.showPage(activity, 3);
		frames(0.2, 5);
		android.view.View ppfd = Screen.showPage(activity, 0);
		frames(0.4, 5);
		assertEquals("25", Screen.value(ppfd));
	}

	@Test
	public void aFailingCameraIsClosedAndCounted() throws Exception {
		measuringWithTheCamera(ExposureMode.AE);
		app.camera.CameraController controller = LightController.camera.controller;
		FrontCamera.error(4);
		assertEquals(false, controller.running);
		assertEquals(1, controller.errorCount);
		assertTrue(controller.closeLog.toString(), controller.closeLog.contains("camera device onError() (0)"));
		assertTrue(app.logging.ErrorReporter.reports.toString().contains("ERROR: Camera error code 4: Fatal (device)"));
		// A camera disabled by policy is flagged, not reported.
		LightController.secondaryRunnable.run();
		FrontCamera.settle();
		FrontCamera.error(3);
		assertTrue(app.camera.CameraPermissions.cameraDisabled);
		assertEquals(2, controller.errorCount);
		// Ten errors in a row: the camera isn't working, and the reasons are reported once 20 are kept.
		for (int i = 0; i < 8; i++) {
			LightController.secondaryRunnable.run();
			FrontCamera.settle();
			FrontCamera.error(1);
		}
		LightController.primaryRunnable.run();
		Screen.idle();
		assertEquals(Boolean.FALSE, LightController.sensorAvailable.getValue());
		assertTrue(app.logging.ErrorReporter.reports.toString().contains("ANALYZE: Cam not working for the following reasons:\n- "));
		assertTrue(app.logging.ErrorReporter.reports.toString().contains("\n- camera device onError() (0)"));
		// A metered frame clears the count.
		LightController.secondaryRunnable.run();
		FrontCamera.settle();
		frames(0.2, 3);
		assertEquals(0, controller.errorCount);
	}
}
