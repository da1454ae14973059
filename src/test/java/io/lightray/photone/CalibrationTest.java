/*
 * Robolectric tests of the user's own calibration, reached from the settings' custom-calibration
 * row: the explanation screen, the reference rows, the step pager with its countdown, and the
 * settings switch that resets the result. explanation() launches the app, gets past the welcome
 * and core selection, optionally sets the active sensor and opens the explanation; countdown()
 * goes on to the chart steps' measuring page. Tests tap views by id, idle the main looper, and
 * check destinations, the "mode" argument, toasts and LightController's intensity scale. The
 * @After method clears the sensors, developer mode and calibration state the tests set.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import analytics.AnalyticsTracker;
import app.camera.state.LightController;
import app.settings.AppPreferences;

/** The user's own calibration, from the settings' custom-calibration row. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationTest {
	/** The phone has a front camera (it is looked for once in a test JVM) that the user allowed. */
	@org.junit.Before
	public void aPhoneWithAFrontCamera() {
		Screen.addFrontCamera();
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
	}

	@After
	public void closeScreens() {
		Screen.closeAll();
		// Tests set these statics directly or through taps, and they would otherwise carry into
		// the next test.
		LightController.activeSensor = null;
		LightController.preferredSensor = null;
		AppPreferences.developerMode = false;
		CalibrationLoadingTest.forgetTheCalibration();
	}

	private static int screen(Activity activity) {
		return NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling after each click lets navigation and posted UI work finish before the next
		// assertion.
		Screen.idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Activity explanation() throws Exception {
		return explanation(null);
	}

	/** The explanation from the settings, measuring with sensor if one is given. */
	private static Activity explanation(app.sensor.ActiveSensor sensor) throws Exception {
		Activity activity = Screen.launch();
		if (activity.findViewById(R.id.skip_button) != null) Screen.skipWelcome(activity);
		// Where the camera core is available, the sensor is chosen first: the user keeps the light sensor.
		if (activity.findViewById(R.id.cam_button) != null) click(activity, R.id.als_button);
		// Set after core selection and before the settings are opened, so the explanation screen
		// is built for this sensor.
		if (sensor != null) LightController.activeSensor = sensor;
		click(activity, R.id.settings_button);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.custom_calibration).getVisibility());
		click(activity, R.id.custom_calibration);
		assertEquals(R.id.userCalibrationExplanationFragment, screen(activity));
		return activity;
	}

	@Test
	public void theExplanationFitsTheSensorAndLeadsOn() throws Exception {
		Activity activity = explanation();
		// The title names the measuring sensor and the analytics session id; with the light sensor
		// the secondary button is hidden and tertiary opens a guide, while with the camera
		// tertiary is hidden and secondary opens it.
		assertEquals("Calibrate the light sensor yourself (session " + AnalyticsTracker.getSessionId() + ")", text(activity, R.id.title_text));
		assertEquals(View.GONE, activity.findViewById(R.id.secondary_button).getVisibility());
		click(activity, R.id.tertiary_button);
		assertEquals(R.id.webviewFragment, screen(activity));
		// Popping the guide returns to the explanation, so the primary button can be tried in the
		// same launch.
		NavHostFragment.findNavController(Screen.currentScreen(activity)).popBackStack();
		Screen.idle();
		click(activity, R.id.primary_button);
		assertEquals(R.id.userCalibrationReferenceFragment, screen(activity));

		activity = explanation(Screen.CAMERA);
		assertEquals("Calibrate the camera yourself (session " + AnalyticsTracker.getSessionId() + ")", text(activity, R.id.title_text));
		assertEquals(View.GONE, activity.findViewById(R.id.tertiary_button).getVisibility());
		click(activity, R.id.secondary_button);
		assertEquals(R.id.webviewFragment, screen(activity));
	}

	@Test
	public void withTheCameraCoreAvailableTheCameraButtonSwitchesTheSensor() throws Exception {
		// A served calibration makes the camera core available, so the explanation suggests the
		// camera: primary switches the preferred sensor to the camera and goes on to the
		// references, while secondary offers to calibrate the light sensor.
		CalibrationLoadingTest.serveValidRecord();
		Activity activity = explanation();
		assertEquals("The camera measures more evenly", text(activity, R.id.title_text));
		assertEquals("The camera is available", text(activity, R.id.subtitle_text));
		assertEquals("Calibrate the light sensor", text(activity, R.id.secondary_button));
		click(activity, R.id.primary_button);
		assertEquals(app.sensor.CameraMode.CAM, LightController.preferredSensor);
		assertEquals(R.id.userCalibrationReferenceFragment, screen(activity));
	}

	@Test
	public void eachReferenceRowLeadsToTheStepsInItsModeAndBackLeaves() throws Exception {
		Activity activity = explanation();
		click(activity, R.id.primary_button);
		// The developer row stays hidden until developer mode is on.
		assertEquals(View.GONE, activity.findViewById(R.id.developer_item).getVisibility());
		click(activity, R.id.second_item);
		assertEquals(R.id.userCalibrationFragment, screen(activity));
		// Each row passes its own "mode": the second row "chart", the first "meter", and the
		// developer row "developer".
		assertEquals("chart", Screen.currentScreen(activity).requireArguments().getString("mode"));
		NavHostFragment.findNavController(Screen.currentScreen(activity)).popBackStack();
		Screen.idle();
		click(activity, R.id.first_item);
		assertEquals("meter", Screen.currentScreen(activity).requireArguments().getString("mode"));
		NavHostFragment.findNavController(Screen.currentScreen(activity)).popBackStack();
		Screen.idle();
		// Close on the references goes back one step, to the explanation, not to the main screen.
		click(activity, R.id.close_button);
		assertEquals(R.id.userCalibrationExplanationFragment, screen(activity));

		click(activity, R.id.close_button);
		// A long click on the version text in the settings turns developer mode on, after which
		// the developer row shows.
		activity.findViewById(R.id.version_text).performLongClick();
		assertTrue(AppPreferences.developerMode);
		click(activity, R.id.custom_calibration);
		click(activity, R.id.primary_button);
		click(activity, R.id.developer_item);
		assertEquals("developer", Screen.currentScreen(activity).requireArguments().getString("mode"));
	}

	/** The measuring step of the chart calibration, its countdown running. */
	private static Activity countdown() throws Exception {
		Activity activity = explanation();
		LightController.setDiffuserDetection(false);
		click(activity, R.id.primary_button);
		click(activity, R.id.second_item);
		// Two confirms move the pager from page 0 to page 2, the measuring page, where the
		// countdown overlay shows.
		click(activity, R.id.confirm_button);
		click(activity, R.id.confirm_button);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.countdown_overlay).getVisibility());
		return activity;
	}

	@Test
	public void leavingTheStepsWhileTheCountdownEndsOrFadesGoesBackQuietly() throws Exception {
		Activity activity = countdown();
		// The first run taps the overlay and cancels while it hides, waiting 300 ms; the second
		// cancels with the countdown running and waits 4 s, past its end; either way the app lands
		// quietly on the references.
		activity.findViewById(R.id.countdown_overlay).performClick();
		click(activity, R.id.cancel_button);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(R.id.userCalibrationReferenceFragment, screen(activity));

		activity = countdown();
		click(activity, R.id.cancel_button);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(R.id.userCalibrationReferenceFragment, screen(activity));
	}

	@Test
	public void theChartStepsCalibrateTheReadingsAndTheSettingsSwitchResetsThem() throws Exception {
		Activity activity = explanation();
		LightController.setDiffuserDetection(false);
		click(activity, R.id.primary_button);
		click(activity, R.id.second_item);
		ViewPager2 pager = activity.findViewById(R.id.view_pager);
		Button confirm = activity.findViewById(R.id.confirm_button);
		// The chart mode has four pages, and confirm moves one page at a time.
		assertEquals(4, pager.getAdapter().getItemCount());
		assertEquals("Calibrate with a chart", text(activity, R.id.subtitle_view));
		click(activity, R.id.confirm_button);
		click(activity, R.id.confirm_button);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.countdown_overlay).getVisibility());
		// Confirm stays disabled on the measuring page until a reading arrives; the subtitle then
		// shows the lux value and how many readings were taken.
		assertFalse(confirm.isEnabled());
		Screen.feedLux(1000);
		assertTrue(confirm.isEnabled());
		assertTrue(text(activity, R.id.subtitle_view), text(activity, R.id.subtitle_view).matches("1000 lux, \\d+ readings"));
		// Tapping the overlay hides it within 300 ms of main-looper time.
		click(activity, R.id.countdown_overlay);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.GONE, activity.findViewById(R.id.countdown_overlay).getVisibility());
		click(activity, R.id.confirm_button);
		assertEquals(3, pager.getCurrentItem());
		assertEquals("Calibrate", confirm.getText().toString());
		Screen.feedLux(2000);
		click(activity, R.id.confirm_button);
		assertEquals("Your calibration is applied.", ShadowToast.getTextOfLatestToast());
		// The scale matches 1000 / 2000 = 0.5, so a later 2000-lux reading shows as "1000" on page
		// 2.
		assertEquals(0.5, LightController.intensityScale, 1e-9);
		assertEquals(R.id.mainFragment, screen(activity));
		Screen.feedLux(2000);
		assertEquals("1000", Screen.value(Screen.showPage(activity, 2)));

		click(activity, R.id.settings_button);
		// Once calibrated, the custom-calibration row is hidden and the settings show the
		// calibration's day.
		assertEquals(View.GONE, activity.findViewById(R.id.custom_calibration).getVisibility());
		// The day of the calibration (the phone's clock).
		String today = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new java.util.Date(System.currentTimeMillis()));
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains(today));
		CompoundButton calibrated = activity.findViewById(R.id.calibration_switch);
		assertTrue(calibrated.isChecked());
		// Unchecking the switch resets the calibration, shows a toast and turns the scale off.
		calibrated.performClick();
		assertEquals("Calibration reset.", ShadowToast.getTextOfLatestToast());
		assertFalse(LightController.intensityScaleEnabled);
	}
}
