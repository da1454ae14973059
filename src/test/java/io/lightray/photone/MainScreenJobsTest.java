/*
 * Drives the launcher activity under Robolectric through the main screen's jobs besides metering:
 * the light-source picker, reading aloud, the level indicator, the fullscreen close button, the
 * guided tour and pro tip, the warning tooltips, the camera prompt and the diffuser screens. A
 * test launches through Screen, clicks views, then advances the main looper with wait or
 * Screen.idle before it checks static state in LightController, OnboardingState,
 * OnboardingFlowState, AppPreferences and Analytics. That static state outlives each activity, so
 * closeThePicker resets the onboarding fields after every test. Several tests also restore the
 * flags, diffuser or sensors they changed, in finally blocks or as their last steps.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import app.analytics.Analytics;
import app.camera.model.LightSourceType;
import app.camera.state.LightController;
import app.lightsource.ui.LightSourceTransitions;
import app.onboarding.state.FlowOutcome;
import app.onboarding.state.OnboardingFlowState;
import app.onboarding.state.OnboardingReason;
import app.onboarding.state.OnboardingState;
import app.preferences.PreferenceKeys;
import app.storage.AppPreferences;

/** The main screen's other jobs, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
	/**
	 * Runs after every test, whether it passed or not, so a test that stops with the picker open
	 * or the tour under way does not hand that state to the next test.
	 */
	@After
	public void closeThePicker() {
		Screen.closeAll();
		// The picker test checks OPEN and then CLOSED; a failure between those checks would
		// otherwise leave OPEN behind.
		OnboardingFlowState.state = FlowOutcome.CLOSED;
		// The picker test passes only if this field is non-null and showing, so a popup left over
		// from an earlier activity must not be able to satisfy that check.
		LightSourceTransitions.activateTooltip = null;
		// The tour, skip and pro-tip tests check the reason step by step, starting from the state
		// that launching sets up.
		OnboardingState.reason = OnboardingReason.NOT_ONBOARDING;
	}

	/** The phone has a light sensor, an accelerometer and a front camera: each is looked for once in a test JVM. */
	@Before
	public void sensors() {
		Screen.addLightSensor();
		Screen.addFrontCamera();
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		// The accelerometer is added only when none is registered yet, so running this before
		// every test never registers it twice.
		if (sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER) == null) {
			Shadows.shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
		}
	}

	/**
	 * For tests that need the measuring screen; the tour tests call Screen.launch alone because
	 * they need the welcome's continue button.
	 */
	private static Activity mainScreen() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		return activity;
	}

	/**
	 * Moves the main looper's clock on by the given milliseconds and runs what falls due, which
	 * covers animations and delayed posts; it passes no real time, unlike Thread.sleep.
	 */
	private static void wait(int millis) {
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Swipes the light-source list to the left (-1) or right (1) and lets it snap on a source. */
	private static void swipeToAnotherSource(View list, int direction) {
		// All event times are based on one start time, so the gesture's speed is fixed whatever
		// the real clock does.
		long time = SystemClock.uptimeMillis();
		float y = list.getHeight() / 2f;
		float x = list.getWidth() / 2f;
		// Touches down at the centre, then moves ten times, 20 ms apart and 25 px further each
		// time; with a direction of -1 on a list 1000 px wide, x goes from 500 down to 250.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x + direction * i * 25, y, 0));
		}
		// Lifts the finger 400 ms after the touch, at the last move's position of 250 px from the
		// centre, so the list sees a drag that ends in place.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x + direction * 250, y, 0));
		// Two seconds of looper time let the list settle and snap before the caller reads which
		// source is selected.
		wait(2000);
	}

	@Test
	public void theLightSourcePickerHintsActivatesTheFreeSourceAndSendsAPaidOneToTheStore() throws Exception {
		Activity activity = mainScreen();
		Screen.allowScreensNotYetBuilt(activity);
		activity.findViewById(R.id.light_source_icon).performClick();
		// Lets the picker's opening run before its visibility and flow state are checked.
		wait(500);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.light_source_selection_view).getVisibility());
		assertEquals(FlowOutcome.OPEN, OnboardingFlowState.state);
		assertTrue(Analytics.INSTANCE.eventNames().contains("Light Sources displayed"));
		// The hint is not shown by advancing the looper alone: the test sleeps 2.3 s of real time,
		// then idles the looper 100 ms so the posted show is run.
		Thread.sleep(2300);
		wait(100);
		assertTrue(LightSourceTransitions.activateTooltip != null && LightSourceTransitions.activateTooltip.isShowing());

		// The circle of the source selected on opening activates it; LED_FS is stored by its enum
		// name under the light-source key.
		activity.findViewById(R.id.light_source_selection_circle).performClick();
		wait(500);
		assertEquals(FlowOutcome.CLOSED, OnboardingFlowState.state);
		assertEquals(LightSourceType.LED_FS, LightController.lightSource);
		assertEquals("LED_FS", AppPreferences.appPreferences.getString(PreferenceKeys.LIGHT_SOURCE.name, null));
		assertTrue(Analytics.INSTANCE.eventNames().contains("Light Source changed"));
		// Moving on does not change the active source: it stays LED_FS.
		activity.findViewById(R.id.next_button).performClick();
		assertEquals("every other light source is still to be bought", LightSourceType.LED_FS, LightController.lightSource);

		activity.findViewById(R.id.light_source_icon).performClick();
		wait(500);
		// A swipe to the left snaps to a neighbouring source; its name is read from the flow state
		// and must differ from LED_FS.
		swipeToAnotherSource(activity.findViewById(R.id.light_source_selection_view), -1);
		String paid = OnboardingFlowState.selectedLightSource.lightSource.name();
		assertTrue(paid, !paid.equals("LED_FS"));
		// Tapping the circle of a source that is still to be bought leads to the store, with that
		// source's name as the trigger argument, and leaves LED_FS active.
		activity.findViewById(R.id.light_source_selection_circle).performClick();
		Screen.idle();
		assertEquals(R.id.storeFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		assertEquals(paid, Screen.currentScreen(activity).getArguments().getString("trigger"));
		assertEquals(LightSourceType.LED_FS, LightController.lightSource);
	}

	@Test
	public void everyFourthUpdateIsSpokenWhenReadingAloudIsOn() throws Exception {
		// A static flag outlives the test, so the finally block turns it off again even when an
		// assertion fails.
		app.settings.AppPreferences.speakMeasurements = true;
		try {
			Activity activity = mainScreen();
			// The spoken reading comes from this one fed lux value and does not change, so every
			// spoken update must say the same text.
			Screen.feedLux(1000f);
			org.robolectric.shadows.ShadowTextToSpeech speech = Shadows.shadowOf(services.TextToSpeechHolder.tts);
			int spoken = 0;
			// Eight updates carry the values 0 to 7; exactly two are spoken, one in every four,
			// and the spoken text is cleared before each update so that a null means that update
			// stayed silent.
			for (int i = 0; i < 8; i++) {
				speech.clearLastSpokenText();
				LightController.measurementEvent.setValue(i);
				if (speech.getLastSpokenText() != null) {
					assertEquals("15", speech.getLastSpokenText());
					spoken++;
				}
			}
			assertEquals(2, spoken);
		} finally {
			app.settings.AppPreferences.speakMeasurements = false;
		}
	}

	@Test
	public void theLevelIndicatorFollowsTheTiltWhenTheDiffuserSensorIsOn() throws Exception {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		// The diffuser sensor preference is written before launch so the main screen starts with
		// the level indicator and its status shown.
		AppPreferences.appPreferences.edit().putBoolean(PreferenceKeys.DIFFUSER_SENSOR.name, true).apply();
		Activity activity = mainScreen();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sensor_status).getVisibility());
		// The values are read as an accelerometer's x, y and z; with g as 9.80665, x is -0.1 g and
		// y is 0.2 g.
		Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
				.setSensor(sensor.DiffuserPosition.lightSensor).setValues(new float[]{-0.980665f, 1.96133f, 9.5f}).setTimestamp(System.nanoTime()).build());
		Screen.idle();
		// Translations are in pixels, so the expected dp offsets are multiplied by the display
		// density.
		float density = activity.getResources().getDisplayMetrics().density;
		View level = activity.findViewById(R.id.level_indicator);
		// The offsets match 100 dp per g on each axis with the sign flipped: -0.1 g in x gives +10
		// dp across, and 0.2 g in y gives -20 dp down.
		assertEquals(-20f * density, level.getTranslationY(), 0.01f);
		assertEquals(10f * density, level.getTranslationX(), 0.01f);
		// The app goes to the background and comes back: the indicator follows the tilt again.
		Screen.launchedController().pause().stop().start().resume();
		Screen.idle();
		Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
				.setSensor(sensor.DiffuserPosition.lightSensor).setValues(new float[]{0.980665f, 0f, 9.5f}).setTimestamp(System.nanoTime()).build());
		Screen.idle();
		// Second check of the same scale: 0.1 g in x gives -10 dp, and y at 0 gives no vertical
		// offset.
		assertEquals(0f, level.getTranslationY(), 0.01f);
		assertEquals(-10f * density, level.getTranslationX(), 0.01f);
	}

	@Test
	public void theCloseButtonBringsTheControlsBackAfterTheFullscreenMeasurement() throws Exception {
		// Shows the fullscreen measurement button on the main screen; it is switched off again in
		// finally, as it is static.
		app.settings.AppPreferences.showAlsButton = true;
		try {
			Activity activity = mainScreen();
			activity.findViewById(R.id.als_button).performClick();
			// isShown is false when the view or any parent is hidden, so this checks that the
			// whole controls group is gone.
			assertTrue(!activity.findViewById(R.id.main_controls).isShown());
			assertTrue(activity.findViewById(R.id.close_button).isShown());
			activity.findViewById(R.id.close_button).performClick();
			// Closing brings back both the controls and the button that opened the fullscreen
			// view, and hides the close button again.
			assertTrue(activity.findViewById(R.id.main_controls).isShown() && activity.findViewById(R.id.als_button).isShown());
			assertTrue(!activity.findViewById(R.id.close_button).isShown());
		} finally {
			app.settings.AppPreferences.showAlsButton = false;
		}
	}

	/**
	 * Reads the tour's top label, whose text names the current tour step.
	 */
	private static String tourLabel(Activity activity) {
		return ((android.widget.TextView) activity.findViewById(R.id.onboarding_view_top_label)).getText().toString();
	}

	@Test
	public void theTourLeadsThroughItsStepsAndIsStoredAsDone() throws Exception {
		// Launched without skipping the welcome: its continue button is what starts the tour.
		Activity activity = Screen.launch();
		activity.findViewById(R.id.continue_button).performClick();
		Screen.idle();
		wait(1000);
		assertEquals(OnboardingReason.WHY_FRONTCAM, OnboardingState.reason);
		assertEquals("The front camera measures the light that falls on the phone.", tourLabel(activity));
		activity.findViewById(R.id.onboarding_action_button).performClick();
		wait(1500);
		assertEquals(OnboardingReason.REQUEST_CAM_ACCESS, OnboardingState.reason);
		// Granting the camera moves the tour on to its next step; the reason itself is not checked
		// here, only the label.
		Screen.answerCameraPrompt(activity, true);
		wait(1500);
		assertEquals("Swipe to change the measurement.", tourLabel(activity));
		assertTrue(Analytics.INSTANCE.eventNames().contains("Onboarding displayed"));
		// Moving to another measurement page is the action the swipe hint asks for, and it brings
		// on the next step.
		Screen.showPage(activity, 1);
		wait(1000);
		assertEquals("Tap here to choose your light source.", tourLabel(activity));
		activity.findViewById(R.id.light_source_icon).performClick();
		wait(1000);
		assertEquals("Swipe to see all light sources.", tourLabel(activity));
		View list = activity.findViewById(R.id.light_source_selection_view);
		// A swipe to the left picks a source that is not the free one, which brings on the hint to
		// tap the circle.
		swipeToAnotherSource(list, -1);
		assertEquals("Tap the circle to activate the light source.", tourLabel(activity));
		// Swiping back to the right returns to LED_FS, so the circle tap activates the free source
		// instead of opening the store as it does in the picker test.
		swipeToAnotherSource(list, 1);
		assertEquals(LightSourceType.LED_FS, OnboardingFlowState.selectedLightSource.lightSource);
		assertTrue(activity.findViewById(R.id.light_source_selection_circle).isShown());
		activity.findViewById(R.id.light_source_selection_circle).performClick();
		wait(1000);
		assertEquals(OnboardingReason.GREAT_FINISHED, OnboardingState.reason);
		assertEquals("Great, you are done!", ((android.widget.TextView) activity.findViewById(R.id.onboarding_view_top_heading)).getText().toString());
		// The final action ends the tour, and the tour is stored as seen, so a later launch does
		// not start it again.
		activity.findViewById(R.id.onboarding_action_button).performClick();
		wait(1000);
		assertEquals(OnboardingReason.NOT_ONBOARDING, OnboardingState.reason);
		assertTrue(Analytics.INSTANCE.eventNames().containsAll(java.util.List.of("Onboarding viewed", "Onboarding completed")));
		assertTrue(app.settings.AppPreferences.hasSeenOnboarding());
	}

	@Test
	public void aCameraDeniedInTheTourIsToldAndTheTourGoesOn() throws Exception {
		// With the rationale flag set, a denial counts as one the user may still reverse; the test
		// checks that the tour stays on the camera step.
		Shadows.shadowOf(activityPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true);
		Activity activity = Screen.launch();
		activity.findViewById(R.id.continue_button).performClick();
		Screen.idle();
		wait(1000);
		activity.findViewById(R.id.onboarding_action_button).performClick();
		wait(1500);
		// Denied once: a toast shows the string of that resource id, and the tour waits at the
		// camera step with its skip button visible.
		Screen.answerCameraPrompt(activity, false);
		wait(1500);
		assertEquals(activity.getString(0x7f130046), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(OnboardingReason.REQUEST_CAM_ACCESS, OnboardingState.reason);
		assertTrue(activity.findViewById(R.id.onboarding_skip_button).isShown());
		// A second answer, granting access, lets the tour go on as if it had been granted the
		// first time.
		Screen.answerCameraPrompt(activity, true);
		wait(1500);
		assertEquals("Swipe to change the measurement.", tourLabel(activity));
	}

	/**
	 * Both the rationale flag and the camera prompt go through the application's package manager,
	 * which this returns.
	 */
	private static android.content.pm.PackageManager activityPackageManager() {
		return org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
	}

	@Test
	public void skipEndsTheTourAndHelpStartsItAgainWithSkip() throws Exception {
		Activity activity = Screen.launch();
		activity.findViewById(R.id.continue_button).performClick();
		Screen.idle();
		wait(1000);
		// Skipping is recorded in analytics and stored as seen, just as finishing is.
		activity.findViewById(R.id.onboarding_skip_button).performClick();
		wait(1000);
		assertEquals(OnboardingReason.NOT_ONBOARDING, OnboardingState.reason);
		assertTrue(Analytics.INSTANCE.eventNames().contains("Onboarding skipped"));
		assertTrue(app.settings.AppPreferences.hasSeenOnboarding());
		// The help button starts the tour again from the front-camera step, though it is stored as
		// seen.
		activity.findViewById(R.id.help_button).performClick();
		wait(1000);
		assertEquals(OnboardingReason.WHY_FRONTCAM, OnboardingState.reason);
		View skip = activity.findViewById(R.id.onboarding_skip_button);
		// The alpha is checked as well, because isShown stays true for a button faded out to 0.
		assertTrue(skip.isShown() && skip.getAlpha() == 1f);
		skip.performClick();
		wait(1000);
		assertEquals(OnboardingReason.NOT_ONBOARDING, OnboardingState.reason);
	}

	/** A later launch of a user who has done the tour: the pro tip shows. */
	private static Activity proTip() throws Exception {
		// A launch count of 2 with the tour and the updated-measurements screen marked as done is
		// a later launch by a user who has seen everything that would come before the pro tip.
		AppPreferences.appPreferences.edit().putInt(PreferenceKeys.LAUNCH_COUNT.name, 2).putBoolean(PreferenceKeys.onboardingDoneKey.name, true).putBoolean(PreferenceKeys.ONBOARDED.name, true).putBoolean("updatedMeasurementsSeen", true).apply();
		Activity activity = Screen.launch();
		wait(1000);
		assertEquals(OnboardingReason.PRO_TIP, OnboardingState.reason);
		return activity;
	}

	@Test
	public void theProTipOnALaterLaunchEndsWhenTheReadingIsHeld() throws Exception {
		Activity activity = proTip();
		assertEquals("Pro tip", ((android.widget.TextView) activity.findViewById(R.id.onboarding_view_top_heading)).getText().toString());
		// Holding the reading is what the tip asks for; the sensors are started again at the end
		// so later tests measure.
		LightController.pauseSensors();
		// The tip's end runs on a timer in real time, so the test sleeps 700 ms before it idles
		// the looper one second.
		Thread.sleep(700);
		wait(1000);
		assertEquals(OnboardingReason.NOT_ONBOARDING, OnboardingState.reason);
		assertTrue(AppPreferences.appPreferences.getBoolean(PreferenceKeys.proTipShown.name, false));
		LightController.startSensors();
	}

	@Test
	public void leavingTheAppThroughTheSettingsDuringTheProTipEndsItsTimerQuietly() throws Exception {
		// The tip's timer can fire after its screen is gone; any uncaught exception it throws is
		// collected here instead of ending the run.
		Activity activity = proTip();
		// The handler may be called from a thread other than the test's, so the list must allow
		// concurrent adds.
		java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			activity.findViewById(R.id.settings_button).performClick();
			Screen.idle();
			Screen.closeAll();
			Thread.sleep(700);
			wait(1000);
		} finally {
			// The handler in force before is put back whatever happens, so later tests report
			// their own uncaught exceptions as usual.
			Thread.setDefaultUncaughtExceptionHandler(before);
			LightController.startSensors();
		}
		// An empty list shows that leaving through the settings did not let the timer throw.
		assertEquals("[]", crashes.toString());
	}

	/**
	 * The current screen after mainScreen is the main fragment, which holds the tooltips checked
	 * below.
	 */
	private static io.lightray.photone.main.view.MainFragment main(Activity activity) {
		return (io.lightray.photone.main.view.MainFragment) Screen.currentScreen(activity);
	}

	@Test
	public void theFoldWarningAndThePeakingSensorShowTheirTooltipsAndPeakingLeadsToItsGuide() throws Exception {
		Activity activity = mainScreen();
		Screen.allowScreensNotYetBuilt(activity);
		// A closed fold shows the fold warning with its tooltip; the state is put back to null in
		// finally so later tests see no fold.
		app.platform.FoldState.state = app.platform.FoldStateValue.FOLD_CLOSED;
		try {
			Screen.feedLux(100f);
			assertEquals(View.VISIBLE, activity.findViewById(R.id.fold_warning_button).getVisibility());
			assertTrue(main(activity).foldWarningTooltip.isShowing());
		} finally {
			app.platform.FoldState.state = null;
		}
		// With the fold state null, a reading of 65535 lux hides the fold warning and shows the
		// peaking warning instead.
		Screen.feedLux(65535f);
		assertEquals(View.GONE, activity.findViewById(R.id.fold_warning_button).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.peaking_warning_button).getVisibility());
		com.skydoves.balloon.Balloon peaking = main(activity).peakingTooltip;
		assertTrue(peaking.isShowing());
		// At 1000 lux the reading no longer peaks and its warning is hidden; peaking is brought on
		// again before its tooltip's action is used.
		Screen.feedLux(1000f);
		assertEquals(View.GONE, activity.findViewById(R.id.peaking_warning_button).getVisibility());
		Screen.feedLux(65535f);
		// The tooltip's action pauses the sensors and opens the guide screen at the peaking guide;
		// the sensors are started again at the end for later tests.
		main(activity).peakingTooltip.getContentView().findViewById(R.id.action_button).performClick();
		Screen.idle();
		assertTrue(LightController.isPaused());
		assertEquals(R.id.webviewFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		assertEquals(io.lightray.photone.models.Guide.FIX_PEAKING_ALS, Screen.currentScreen(activity).getArguments().getSerializable("initialGuide"));
		LightController.startSensors();
	}

	@Test
	public void dimLightSuggestsADiffuserWhoseTooltipLeadsToTheDiffuserChoice() throws Exception {
		Activity activity = mainScreen();
		Screen.allowScreensNotYetBuilt(activity);
		// The camera's brightness vote (its own tests) asks for a diffuser.
		LightController.diffuserAction = model.DiffuserAction.ADD_DIFFUSER;
		// A dim reading of 3 lux is fed while the diffuser is asked for.
		Screen.feedLux(3f);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.diffuser_button).getVisibility());
		com.skydoves.balloon.Balloon tooltip = main(activity).diffuserTooltip;
		assertTrue(tooltip.isShowing());
		// The tooltip's action pauses the sensors and opens the diffuser choice.
		tooltip.getContentView().findViewById(R.id.action_button).performClick();
		Screen.idle();
		assertTrue(LightController.isPaused());
		assertEquals(R.id.diffuserSelectionFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		LightController.startSensors();
		LightController.diffuserAction = model.DiffuserAction.DO_NOTHING;
	}

	@Test
	public void theInfoTooltipShowsUntilTheMainScreenResumes() throws Exception {
		Activity activity = mainScreen();
		activity.findViewById(R.id.info_button).performClick();
		Screen.idle();
		assertTrue(main(activity).infoTooltip.isShowing());
		// Pausing and resuming the activity dismisses the tooltip, so it does not outlast the main
		// screen's return.
		Screen.launchedController().pause().resume();
		Screen.idle();
		assertTrue(!main(activity).infoTooltip.isShowing());
	}

	@Test
	public void theUnavailableColourTemperaturePageExplainsTheFrontCameraAndLinksItsGuide() throws Exception {
		Activity activity = mainScreen();
		Screen.allowScreensNotYetBuilt(activity);
		// Without a camera set up, page 3 has no colour temperature to show, so it shows an expand
		// button in its place.
		View cct = Screen.showPage(activity, 3);
		assertEquals(View.VISIBLE, cct.findViewById(R.id.expand_button).getVisibility());
		// Expanding starts the tour at its front-camera step, whose label is checked as in the
		// tour test.
		cct.findViewById(R.id.expand_button).performClick();
		wait(1000);
		assertEquals(OnboardingReason.WHY_FRONTCAM, OnboardingState.reason);
		assertEquals("The front camera measures the light that falls on the phone.", tourLabel(activity));
		// The page's info button opens the guide for measurements unavailable on this device.
		cct.findViewById(R.id.page_info_button).performClick();
		Screen.idle();
		assertEquals(io.lightray.photone.models.Guide.UNAVAILABLE_ON_YOUR_DEVICE, Screen.currentScreen(activity).getArguments().getSerializable("initialGuide"));
	}

	@Test
	public void aDeniedCameraIsToldAndTheAppSettingsOpen() throws Exception {
		Activity activity = mainScreen();
		// The main screen asks for the camera as soon as it shows.
		assertEquals(android.Manifest.permission.CAMERA, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		// Denied with the rationale flag unset: a toast shows the string of that resource id and
		// the app details settings of this package open, where the permission can still be
		// granted.
		Screen.answerCameraPrompt(activity, false);
		assertEquals(activity.getString(0x7f130047), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		android.content.Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:" + activity.getPackageName(), settings.getDataString());
	}

	/**
	 * Opens the diffuser choice from the main screen through its navigation action, as a dialog.
	 */
	private static Activity diffuserChoice() throws Exception {
		Activity activity = mainScreen();
		Screen.allowScreensNotYetBuilt(activity);
		NavHostFragment.findNavController(Screen.currentScreen(activity)).navigate(new nav.DialogSpec(R.id.action_mainFragment_to_diffuserSelectionFragment));
		Screen.idle();
		return activity;
	}

	@Test
	public void theDiffuserChoiceSetsTheDiffuserAndGoesBack() throws Exception {
		Activity activity = diffuserChoice();
		// Choosing no diffuser sets it, stores its enum name, records the change and closes the
		// choice.
		activity.findViewById(R.id.no_diffuser_option).performClick();
		Screen.idle();
		assertEquals(app.camera.model.AccessoryMode.NO_DIFFUSER, LightController.diffuser);
		assertEquals("NO_DIFFUSER", AppPreferences.appPreferences.getString(PreferenceKeys.DIFFUSER.name, null));
		assertTrue(Analytics.INSTANCE.eventNames().contains("Diffuser changed"));
		assertEquals(R.id.mainFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());

		NavHostFragment.findNavController(Screen.currentScreen(activity)).navigate(new nav.DialogSpec(R.id.action_mainFragment_to_diffuserSelectionFragment));
		Screen.idle();
		activity.findViewById(R.id.get_diffuser_option).performClick();
		Screen.idle();
		assertEquals(R.id.getDiffuserFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		// Puts PAP_80 back as the diffuser: later tests expect it as the one in use before they
		// choose.
		LightController.setDiffuser(app.camera.model.AccessoryMode.PAP_80);
	}

	@Test
	public void withAUserCalibrationAnotherDiffuserIsConfirmedFirstAndResetsIt() throws Exception {
		Activity activity = diffuserChoice();
		// Scales the intensity as a user calibration does; with it set, choosing the accessory
		// asks for confirmation first.
		LightController.setIntensity(1.2, true);
		activity.findViewById(R.id.accessory_option).performClick();
		Screen.idle();
		androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("Use diffuser accessory", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The negative answer keeps the diffuser already in use, PAP_80.
		dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		assertEquals(app.camera.model.AccessoryMode.PAP_80, LightController.diffuser);

		activity.findViewById(R.id.accessory_option).performClick();
		Screen.idle();
		dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// Confirming sets the accessory and clears the intensity scaling, then goes back to the
		// main screen.
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertEquals(app.camera.model.AccessoryMode.ACCESSORY, LightController.diffuser);
		assertTrue(!LightController.isIntensityScaled());
		assertEquals(R.id.mainFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		LightController.setDiffuser(app.camera.model.AccessoryMode.PAP_80);
	}

	/**
	 * Reads the text of one part, the icon or the text, inside one point row of a diffuser card.
	 */
	private static String point(Activity activity, int id, int part) {
		return ((android.widget.TextView) activity.findViewById(id).findViewById(part)).getText().toString();
	}

	@Test
	public void whereToGetADiffuserComparesBothAndEachButtonLeadsOn() throws Exception {
		Activity activity = diffuserChoice();
		activity.findViewById(R.id.get_diffuser_option).performClick();
		Screen.idle();
		assertTrue(Analytics.INSTANCE.eventNames().contains("Get Diffuser Screen displayed"));
		android.view.ViewGroup cards = activity.findViewById(R.id.card_container);
		// With no argument the accessory card comes first in the container.
		assertEquals(R.id.accessory_card, cards.getChildAt(0).getId());
		assertEquals("✅", point(activity, R.id.accessory_point_4, R.id.icon));
		assertEquals("❌", point(activity, R.id.paper_point_1, R.id.icon));
		assertEquals("✅", point(activity, R.id.paper_point_4, R.id.icon));
		assertEquals(activity.getString(0x7f1300f8), point(activity, R.id.paper_point_4, R.id.text));
		// The accessory's button leaves the app through a view intent; the paper's button opens
		// the instructions.
		activity.findViewById(R.id.accessory_button).performClick();
		assertEquals(android.content.Intent.ACTION_VIEW, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
		activity.findViewById(R.id.paper_button).performClick();
		Screen.idle();
		assertEquals(R.id.diffuserInstructionsFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		// Back leaves the instructions, and dismissing the compare screen returns to the diffuser
		// choice.
		activity.onBackPressed();
		Screen.idle();
		activity.findViewById(R.id.dismiss_button).performClick();
		Screen.idle();
		assertEquals(R.id.diffuserSelectionFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());

		android.os.Bundle paperFirst = new android.os.Bundle();
		paperFirst.putBoolean("paperFirst", true);
		// With paperFirst set, the paper card leads and the accessory card sits at index 2.
		NavHostFragment.findNavController(Screen.currentScreen(activity)).navigate(R.id.action_diffuserSelectionFragment_to_getDiffuserFragment, paperFirst);
		Screen.idle();
		cards = activity.findViewById(R.id.card_container);
		assertEquals(R.id.paper_card, cards.getChildAt(0).getId());
		assertEquals(R.id.accessory_card, cards.getChildAt(2).getId());
	}

	@Test
	public void theDiffuserInstructionsPageThroughFourStepsAndFinish() throws Exception {
		Activity activity = diffuserChoice();
		activity.findViewById(R.id.get_diffuser_option).performClick();
		Screen.idle();
		activity.findViewById(R.id.paper_button).performClick();
		Screen.idle();
		androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.pager);
		// Four tabs, one for each page of the pager.
		assertEquals(4, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
		android.widget.TextView next = activity.findViewById(R.id.next_button);
		// On pages 0 to 2 the button reads Next; each click moves the pager on one page, and the
		// second of looper time lets the page scroll finish.
		for (int page = 0; page < 3; page++) {
			assertEquals(page, pager.getCurrentItem());
			assertEquals("Next", next.getText().toString());
			next.performClick();
			wait(1000);
		}
		assertEquals(3, pager.getCurrentItem());
		assertTrue(Screen.texts(activity).containsAll(java.util.List.of("Ready to measure", "Choose it in the app")));
		// On the last page the button reads Done, and it returns to the compare screen, as the
		// skip button does.
		assertEquals("Done", next.getText().toString());
		next.performClick();
		Screen.idle();
		assertEquals(R.id.getDiffuserFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		activity.findViewById(R.id.paper_button).performClick();
		Screen.idle();
		activity.findViewById(R.id.skip_button).performClick();
		Screen.idle();
		assertEquals(R.id.getDiffuserFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
	}

	@Test
	public void theAccessoryChosenFirstShowsHowToPlaceItAndTheCrosshairsStoreTheSensorsPoint() throws Exception {
		Activity activity = diffuserChoice();
		// Choosing the accessory for the first time opens the page on placing it and stores that
		// this page has been shown.
		activity.findViewById(R.id.accessory_option).performClick();
		Screen.idle();
		assertEquals(R.id.placeAccessoryFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		assertTrue(AppPreferences.appPreferences.getBoolean(PreferenceKeys.placeAccessoryShown.name, false));
		assertEquals("Where is my sensor?", ((android.widget.TextView) activity.findViewById(R.id.help_button)).getText().toString());
		// No stored point yet: the sensor button is hidden and the text points at the front
		// camera.
		assertEquals(View.GONE, activity.findViewById(R.id.sensor_button).getVisibility());
		assertTrue(((android.widget.TextView) activity.findViewById(R.id.tutorial_text)).getText().toString().endsWith("covers the front camera."));

		activity.findViewById(R.id.help_button).performClick();
		Screen.idle();
		assertEquals("Drag the crosshairs onto the front camera.", ((android.widget.TextView) activity.findViewById(R.id.instructions_text)).getText().toString());
		android.view.ViewGroup overlays = activity.findViewById(R.id.crosshairs_overlay_container);
		View crosshairs = overlays.getChildAt(0);
		long time = SystemClock.uptimeMillis();
		// The crosshairs are dragged from (100, 40) to (120, 30); the point stored on confirm is
		// the last position, written as x|y.
		crosshairs.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 40f, 0));
		crosshairs.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 120f, 30f, 0));
		activity.findViewById(R.id.confirm_button).performClick();
		Screen.idle();
		assertEquals("120.0|30.0", AppPreferences.appPreferences.getString(PreferenceKeys.STORED_POINT.name, null));
		assertEquals(R.id.placeAccessoryFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		// Once a point is stored, the sensor button appears and the text points at the crosshairs.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sensor_button).getVisibility());
		assertTrue(((android.widget.TextView) activity.findViewById(R.id.tutorial_text)).getText().toString().endsWith("covers the crosshairs."));

		activity.findViewById(R.id.sensor_button).performClick();
		Screen.idle();
		crosshairs = ((android.view.ViewGroup) activity.findViewById(R.id.crosshairs_overlay_container)).getChildAt(0);
		// A new touch followed by cancel must leave the stored point as it was.
		crosshairs.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
		activity.findViewById(R.id.cancel_button).performClick();
		Screen.idle();
		assertEquals("120.0|30.0", AppPreferences.appPreferences.getString(PreferenceKeys.STORED_POINT.name, null));
		activity.findViewById(R.id.continue_button).performClick();
		Screen.idle();
		assertEquals(R.id.mainFragment, NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId());
		LightController.setDiffuser(app.camera.model.AccessoryMode.PAP_80);
	}

	@Test
	public void theMainScreenShowsTheCrosshairsForTheAccessoryOnTheCamera() throws Exception {
		// The crosshairs setting and a stored point are written before launch, so the main screen
		// can place the overlay at once.
		AppPreferences.appPreferences.edit().putBoolean(PreferenceKeys.crosshairsKey.name, true).putString(PreferenceKeys.STORED_POINT.name, "120.0|30.0").apply();
		Activity activity = mainScreen();
		android.view.ViewGroup overlays = activity.findViewById(R.id.crosshairs_overlay_container);
		int before = overlays.getChildCount();
		LightController.setDiffuser(app.camera.model.AccessoryMode.ACCESSORY);
		LightController.activeSensor = Screen.CAMERA;
		// The overlay is added only when the sensor-change event fires with the accessory and the
		// camera in use; the point is read back from the stored x|y text.
		LightController.sensorChanged.setValue(kotlin.Unit.INSTANCE);
		assertEquals(before + 1, overlays.getChildCount());
		overlay.CrosshairsOverlayView crosshairs = (overlay.CrosshairsOverlayView) overlays.getChildAt(before);
		assertEquals(120f, crosshairs.point.x, 0.01f);
		assertEquals(30f, crosshairs.point.y, 0.01f);
		// The active sensor and the diffuser are put back, so later tests start without the camera
		// and with PAP_80.
		LightController.activeSensor = null;
		LightController.setDiffuser(app.camera.model.AccessoryMode.PAP_80);
	}
}
