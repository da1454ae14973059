/*
 * Robolectric tests of the screens the main screen opens after start-up: core selection, updated
 * measurements and the alert. Each test launches the app through Screen, gets past the welcome,
 * then taps views or navigates, and checks the current destination, texts, visibilities, stored
 * preferences and the analytics events or error reports left behind. The @Before method registers
 * a light sensor and a front camera. The @After method puts back the static sensor, onboarding and
 * calibration state the tests change, so one test's choices do not carry into the next.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.analytics.Analytics;
import app.camera.state.LightController;
import app.logging.ErrorReporter;
import app.onboarding.MainFragmentHandler;
import app.onboarding.OnboardingUtils;
import app.preferences.PreferenceKeys;
import app.sensor.CameraMode;
import app.storage.AppPreferences;
import app.upsell.UpsellDialogConfig;
import io.lightray.photone.main.view.MainFragment;
import nav.DialogSpec;

/** The screens the main screen opens after the start: core selection, updated measurements, the alert. */
@RunWith(RobolectricTestRunner.class)
public class AfterStartTest {
	/**
	 * Screens are closed first, then the statics of LightController, OnboardingUtils and
	 * OnboardingState return to their unset values, and the calibration is cleared.
	 */
	@After
	public void forgetTheChoice() {
		Screen.closeAll();
		LightController.preferredSensor = null;
		CalibrationLoadingTest.forgetTheCalibration();
		OnboardingUtils.sessionTracker = null;
		OnboardingUtils.isAnimating = false;
		OnboardingUtils.hasShownPrompt = false;
		LightController.activeSensor = null;
		app.onboarding.state.OnboardingState.reason = app.onboarding.state.OnboardingReason.NOT_ONBOARDING;
	}

	/** Every phone here has a light sensor and a front camera: both are looked for once in a test JVM. */
	@Before
	public void sensors() {
		Screen.addLightSensor();
		Screen.addFrontCamera();
	}

	/** The main screen after the welcome, once the light sensor measures. */
	private static Activity mainScreenMeasuring() throws Exception {
		// The caller gets whichever screen the app opens after the welcome, which is not always
		// the main fragment: core selection or updated measurements can come first.
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		return activity;
	}

	private static NavController navigation(Activity activity) {
		// The activity's primary navigation fragment is the NavHostFragment, so its controller
		// reports the destination the user sees.
		return NavHostFragment.findNavController(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment());
	}

	private static int screen(Activity activity) {
		// The id is compared against R.id values; a dialog destination such as the alert screen
		// counts as current too.
		return navigation(activity).getCurrentDestination().getId();
	}

	@Test
	public void coreSelectionOpensWhenNoSensorIsChosenAndTheCameraChoiceIsKept() throws Exception {
		// A valid calibration record makes the camera core available, so after the welcome the app
		// opens core selection instead of the main screen.
		CalibrationLoadingTest.serveValidRecord();
		Activity activity = mainScreenMeasuring();
		assertEquals(R.id.coreSelectionFragment, screen(activity));
		assertTrue(Analytics.INSTANCE.eventNames().contains("Core Selection Screen displayed"));
		assertEquals("Choose your sensor", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
		assertEquals("Keep the light sensor", ((TextView) activity.findViewById(R.id.als_button)).getText().toString());
		assertEquals("Switch to the camera", ((TextView) activity.findViewById(R.id.cam_button)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.divider).getVisibility());

		// Switching from the measuring light sensor to the camera shows a toast naming the switch,
		// stores the choice and returns to the main screen.
		activity.findViewById(R.id.cam_button).performClick();
		Screen.idle();
		assertTrue(ShadowToast.showedToast("Switched from the light sensor to the camera."));
		assertEquals(CameraMode.CAM, LightController.preferredSensor);
		// The camera choice is stored as 0; -1 is only the default returned when nothing was
		// stored.
		assertEquals(0, AppPreferences.appPreferences.getInt(PreferenceKeys.PREFERRED_SENSOR.name, -1));
		assertEquals(R.id.mainFragment, screen(activity));
	}

	@Test
	public void choosingTheSensorThatMeasuresClosesWithoutAToastAndItGoesOnMeasuring() throws Exception {
		CalibrationLoadingTest.serveValidRecord();
		Activity activity = mainScreenMeasuring();
		assertEquals(R.id.coreSelectionFragment, screen(activity));
		// Keeping the sensor that already measures is no switch, so no toast is expected, and
		// measuring goes on: 500 lux fed in shows as "500" on page 2.
		activity.findViewById(R.id.als_button).performClick();
		Screen.idle();
		assertFalse(ShadowToast.showedToast("Switched from the camera to the light sensor."));
		assertEquals(CameraMode.ALS, LightController.preferredSensor);
		assertEquals(R.id.mainFragment, screen(activity));
		Screen.feedLux(500f);
		assertEquals("500", Screen.value(Screen.showPage(activity, 2)));
	}

	@Test
	public void updatedMeasurementsShowOnceToAUserWhoHadTheAppBefore() throws Exception {
		// A launch count of 3 with the pro tip already shown, and no updatedMeasurementsSeen
		// stored, is the case in which the updated-measurements screen opens at start.
		AppPreferences.appPreferences.edit().putInt(PreferenceKeys.LAUNCH_COUNT.name, 3).putBoolean(PreferenceKeys.proTipShown.name, true).apply();
		Activity activity = mainScreenMeasuring();
		assertEquals(R.id.updatedMeasurementsFragment, screen(activity));
		assertTrue(Screen.texts(activity).containsAll(java.util.List.of("Blue fluorescent", "Red full-spectrum LED", "Actinic fluorescent", "T5 and T8 tubes")));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.first_row).findViewById(R.id.badge).getVisibility());
		assertTrue(((ImageView) activity.findViewById(R.id.third_row).findViewById(R.id.image)).getDrawable() != null);
		// Opened at start, the screen offers no close button; done is the only way back.
		assertEquals(View.GONE, activity.findViewById(R.id.close_button).getVisibility());

		activity.findViewById(R.id.done_button).performClick();
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
		// A new launch goes straight to the main screen because done marked the update as seen.
		Activity again = Screen.launch();
		assertEquals(R.id.mainFragment, screen(again));
	}

	@Test
	public void updatedMeasurementsCloseOnlyWhenAskedAndLeaveTheUpdateUnseen() throws Exception {
		Activity activity = mainScreenMeasuring();
		// UpdatedMeasurementsAction(true) opens the screen with its close button; closing that way
		// returns to the main screen but leaves updatedMeasurementsSeen false.
		navigation(activity).navigate(new app.onboarding.UpdatedMeasurementsAction(true));
		Screen.idle();
		activity.findViewById(R.id.close_button).performClick();
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
		assertFalse(AppPreferences.appPreferences.getBoolean("updatedMeasurementsSeen", false));
	}

	@Test
	public void learnMoreOnTheUpdatedMeasurementsOpensTheLightSourceGuide() throws Exception {
		Activity activity = mainScreenMeasuring();
		Screen.allowScreensNotYetBuilt(activity);
		navigation(activity).navigate(new app.onboarding.UpdatedMeasurementsAction(false));
		Screen.idle();
		activity.findViewById(R.id.learn_more_button).performClick();
		Screen.idle();
		// Learn more opens the guide screen with CHOOSE_LIGHT_SOURCE_SETTING under "initialGuide",
		// the key WebviewViewModel.fromBundle reads, and unlike close it marks the update as seen.
		assertEquals(R.id.webviewFragment, screen(activity));
		assertEquals(io.lightray.photone.models.Guide.CHOOSE_LIGHT_SOURCE_SETTING, Screen.currentScreen(activity).getArguments().getSerializable("initialGuide"));
		assertTrue(AppPreferences.appPreferences.getBoolean("updatedMeasurementsSeen", false));
	}

	@Test
	public void theAlertShowsItsConfigurationAndItsButtonLeadsToTheDiffuserAccessory() throws Exception {
		Activity activity = mainScreenMeasuring();
		Screen.allowScreensNotYetBuilt(activity);
		MainFragment main = (MainFragment) Screen.currentScreen(activity);
		// sessionTracker holds the alert's configuration: title, image, a null description,
		// confirm text, the handler confirm runs, and cancel text; the null description is why
		// description_text is expected to be gone, and this MainFragmentHandler takes confirm to
		// the diffuser accessory screen.
		OnboardingUtils.sessionTracker = new UpsellDialogConfig("Measure more precisely", R.drawable.image_diffuser_accessory, null, "Learn more", new MainFragmentHandler(main, 7), "Not now");
		navigation(activity).navigate(new DialogSpec(R.id.action_mainFragment_to_alertScreenFragment));
		Screen.idle();
		assertTrue(Screen.texts(activity).containsAll(java.util.List.of("Measure more precisely", "Learn more", "Not now")));
		assertEquals(View.GONE, activity.findViewById(R.id.description_text).getVisibility());
		assertTrue(((ImageView) activity.findViewById(R.id.icon_view)).getDrawable() != null);
		activity.findViewById(R.id.confirm_button).performClick();
		Screen.idle();
		assertEquals(R.id.getDiffuserFragment, screen(activity));
	}

	@Test
	public void theDiffuserAccessoryIsSuggestedOnEverySixthLaunchWithTheCameraOncePerProcess() throws Exception {
		// Launch count 6 with the pro tip and the update already seen keeps the main screen open
		// at start; the alert only comes once the camera measures.
		AppPreferences.appPreferences.edit().putInt(PreferenceKeys.LAUNCH_COUNT.name, 6).putBoolean(PreferenceKeys.proTipShown.name, true).putBoolean("updatedMeasurementsSeen", true).apply();
		Activity activity = mainScreenMeasuring();
		assertEquals(R.id.mainFragment, screen(activity));
		// Making the camera the active sensor, marking the light sensor unavailable and calling
		// updateAvailability opens the alert and logs its analytics event.
		LightController.activeSensor = Screen.CAMERA;
		LightController.sensorAvailable.setValue(false);
		LightController.updateAvailability();
		Screen.idle();
		assertEquals(R.id.alertScreenFragment, screen(activity));
		assertTrue(Screen.texts(activity).containsAll(java.util.List.of("Measure more precisely", "Not now")));
		assertTrue(Analytics.INSTANCE.eventNames().contains("Diffuser Accessory Upsell displayed"));
		activity.findViewById(R.id.close_button).performClick();
		Screen.idle();
		// The same availability change after the alert was closed must not open it again in this
		// process, so the main screen stays current.
		LightController.sensorAvailable.setValue(false);
		LightController.updateAvailability();
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
	}

	@Test
	public void theAlertClosesBackToTheMainScreen() throws Exception {
		Activity activity = mainScreenMeasuring();
		// A handler lambda that returns null, and a null cancel text, which hides cancel_text.
		OnboardingUtils.sessionTracker = new UpsellDialogConfig("Title", R.drawable.image_diffuser_accessory, "Text", "Go", it -> null, null);
		navigation(activity).navigate(new DialogSpec(R.id.action_mainFragment_to_alertScreenFragment));
		Screen.idle();
		assertEquals(View.GONE, activity.findViewById(R.id.cancel_text).getVisibility());
		activity.findViewById(R.id.close_button).performClick();
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
	}

	@Test
	public void theAlertWithoutAConfigurationIsReportedAndGoesBack() throws Exception {
		Activity activity = mainScreenMeasuring();
		// With sessionTracker left null the alert has no configuration: it reports the error and
		// the navigation ends back on the main screen.
		navigation(activity).navigate(new DialogSpec(R.id.action_mainFragment_to_alertScreenFragment));
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
		// The reports' text is the assertion message, so a failing run shows what was reported
		// instead.
		assertTrue(ErrorReporter.reports.toString(), ErrorReporter.reports.toString().contains("AlertScreenConfiguration was null"));
	}
}
