/*
 * Opens the settings from a freshly launched app's main screen and checks its switches, rows and
 * buttons: what they store in static or saved state, which screen the navigation moves to and
 * which intents they start. A front camera is installed before each test, and billing answers
 * unpaid unless a test buys "pro" first. Because the controller, onboarding state, language and
 * billing are static, the @After method puts each back after closing the screens. Navigation is
 * checked by the current destination id, and started activities through Robolectric's queue of
 * next-started intents.
 */
package io.lightray.photone;

import app.upsell.Globals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.analytics.Analytics;
import app.camera.state.LightController;
import app.onboarding.state.OnboardingReason;
import app.onboarding.state.OnboardingState;
import app.settings.AppPreferences;
import billing.Billing;
import model.LuxSource;

/** The settings, opened from the main screen's settings button, with billing answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@org.junit.Before
	public void aPhoneWithAFrontCamera() {
		// Installed before the launch, since setup happens while the activity starts.
		Screen.addFrontCamera();
	}

	@After
	public void closeScreens() {
		// Screens close first so none react to the resets that follow; billing is cleared before
		// Globals refreshes so the derived state reads unpaid again.
		Screen.closeAll();
		Billing.clearForTest();
		Globals.refreshState();
		LightController.luxSource = LuxSource.LUX;
		LightController.activeSensor = null;
		// A test that asks for the tour leaves these set, and the next launch would open into it.
		OnboardingState.reason = OnboardingReason.NOT_ONBOARDING;
		OnboardingState.showRequested = false;
		app.onboarding.OnboardingUtils.appLanguage = app.language.AppLanguage.EN;
		// The language tests change the app language, and the default locale is reset with it.
		java.util.Locale.setDefault(java.util.Locale.US);
	}

	/**
	 * Returns the activity already on the settings screen and fails at once if the settings button
	 * led elsewhere.
	 */
	private static Activity settings() throws Exception {
		Activity activity = Screen.launch();
		// The welcome screen is skipped only when shown; after a restart within a test it may not
		// be.
		if (activity.findViewById(R.id.skip_button) != null) Screen.skipWelcome(activity);
		activity.findViewById(R.id.settings_button).performClick();
		Screen.idle();
		assertEquals(R.id.settingsFragment, screen(activity));
		return activity;
	}

	private static int screen(Activity activity) {
		// The id of the destination the navigation shows now, compared against the graph's ids.
		return NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId();
	}

	private static Intent started(Activity activity) {
		// Each call takes the next started intent off Robolectric's queue, so consecutive calls
		// return consecutive starts and null once none are left.
		return Shadows.shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Clicks and idles so navigation and posted work finish before the caller reads the result.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Screen.idle();
	}

	@Test
	public void settingsShowTheAppAndTheFootCandleTabIsUsedByTheMainScreenAfterBack() throws Exception {
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
		// A value stored under this key in the package-named preferences file must show up among
		// the settings' texts.
		context.getSharedPreferences(context.getPackageName(), 0).edit()
				.putString(app.preferences.PreferenceKeys.STORED_STRING.name, "curves-7").apply();
		Activity activity = settings();
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(java.util.List.of("Light Meter", "Version 1.0.1", "English", "lux", "fc", "curves-7")));
		assertTrue(Analytics.INSTANCE.events.toString().contains("Settings displayed"));
		TabLayout tabs = activity.findViewById(R.id.tabs);
		assertEquals(LuxSource.LUX.index, tabs.getSelectedTabPosition());
		// Selecting the foot-candle tab sets the static unit at once, before the screen is left.
		tabs.getTabAt(LuxSource.FC.index).select();
		assertEquals(LuxSource.FC, LightController.luxSource);

		// Closing restarts the app through its launcher component and finishes this activity, so a
		// new launch picks up the unit: 500 × 0.0929 = 46.45, shown as 46.5.
		click(activity, R.id.close_button);
		Intent restart = started(activity);
		assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent(), restart.getComponent());
		assertTrue(activity.isFinishing());
		Activity main = Screen.launch();
		Screen.feedLux(500);
		assertEquals("46.5", Screen.value(Screen.showPage(main, 2)));
	}

	@Test
	public void proSwitchesTurnBackOffAndOpenTheUpgradeWhenUnpaid() throws Exception {
		Activity activity = settings();
		CompoundButton history = activity.findViewById(R.id.history_switch);
		// Unpaid, turning the history switch on flips it back off, leaves recording off and opens
		// the upgrade screen.
		history.performClick();
		Screen.idle();
		assertFalse(history.isChecked());
		assertFalse(LightController.recording);
		assertEquals(R.id.upgradeFragment, screen(activity));
	}

	@Test
	public void paidFlagsBAndCExcludeEachOther() throws Exception {
		// Bought before the launch so the settings open with the paid switches working.
		Billing.purchaseForTest("pro");
		Activity activity = settings();
		CompoundButton flagB = activity.findViewById(R.id.flag_b_switch);
		CompoundButton flagC = activity.findViewById(R.id.flag_c_switch);
		flagB.performClick();
		assertTrue(AppPreferences.flagB);
		// Turning C on turns B off and unchecks its switch; turning B on again turns C off, in the
		// field and through its getter, and none of this leaves the settings.
		flagC.performClick();
		assertTrue(AppPreferences.flagC);
		assertFalse(AppPreferences.flagB);
		assertFalse(flagB.isChecked());
		flagB.performClick();
		assertFalse(AppPreferences.flagC);
		assertFalse(AppPreferences.getFlagC());
		assertEquals(R.id.settingsFragment, screen(activity));
	}

	@Test
	public void diffuserDetectionAndCustomCalibrationSwitches() throws Exception {
		Activity activity = settings();
		CompoundButton detection = activity.findViewById(R.id.toggle);
		// Detection starts on; switching it off opens the info dialog and leaves the controller's
		// flag on.
		assertTrue(detection.isChecked());
		detection.performClick();
		Screen.idle();
		assertEquals(R.id.diffuserDetectionInfoDialog, screen(activity));
		assertTrue(LightController.diffuserDetection);
		NavHostFragment.findNavController(Screen.currentScreen(activity)).popBackStack();
		Screen.idle();
		// After the dialog is popped, a second click leaves the stored preference true.
		detection.performClick();
		assertTrue(app.storage.AppPreferences.appPreferences.getBoolean(app.preferences.PreferenceKeys.DIFFUSER_DETECTION.name, false));

		CompoundButton calibration = activity.findViewById(R.id.calibration_switch);
		// Switching the custom calibration on and off follows the controller's scale flag, and
		// each change after the first shows a toast.
		calibration.setChecked(true);
		assertTrue(LightController.intensityScaleEnabled);
		calibration.setChecked(false);
		assertFalse(LightController.intensityScaleEnabled);
		assertEquals("Calibration reset.", ShadowToast.getTextOfLatestToast());
		calibration.setChecked(true);
		assertEquals("Your calibration is used again.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rowsSendTheUserToTheStoreTheSiteAndMail() throws Exception {
		Activity activity = settings();
		// Each row starts one intent, read in order from the started-activity queue: store page,
		// site, out-of-beta page, then a feedback mail with its subject and text.
		activity.findViewById(R.id.rate_row).performClick();
		assertEquals("market://details?id=" + activity.getPackageName() + "&referrer=settings", started(activity).getDataString());
		activity.findViewById(R.id.support_row).performClick();
		assertEquals("https://guides.example/blog/?utm_source=app&utm_medium=android&utm_campaign=visit-blog-button", started(activity).getDataString());
		activity.findViewById(R.id.beta_badge).performClick();
		assertTrue(started(activity).getDataString().startsWith("https://guides.example/app-android-out-of-beta/"));
		activity.findViewById(R.id.feedback_row).performClick();
		Intent mail = started(activity);
		assertEquals("mailto:feedback@mail.example", mail.getDataString());
		assertEquals("Feedback (Android)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("My feedback:", mail.getStringExtra(Intent.EXTRA_TEXT));
		// The language row stays hidden while the app is in English.
		assertEquals(View.GONE, activity.findViewById(R.id.language_row).getVisibility());

		// Switching the language and reopening the settings shows the row, which mails about
		// translations.
		app.onboarding.OnboardingUtils.appLanguage = app.language.AppLanguage.DE;
		activity = settings();
		activity.findViewById(R.id.language_row).performClick();
		mail = started(activity);
		assertEquals("mailto:translations@mail.example", mail.getDataString());
		assertEquals("Translation improvement", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void supportGoesToTheUpgradeUnpaidAndToMailForPro() throws Exception {
		Activity activity = settings();
		assertEquals("Upgrade to pro", ((android.widget.TextView) activity.findViewById(R.id.upgrade_link)).getText().toString());
		// Unpaid, the dialog's positive button leads to the upgrade screen.
		click(activity, R.id.upgrade_link);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertEquals(R.id.upgradeFragment, screen(activity));

		Billing.purchaseForTest("pro");
		// With "pro" bought, the same button starts a support mail instead and the settings stay
		// shown.
		activity = settings();
		click(activity, R.id.upgrade_link);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		Intent mail = started(activity);
		assertEquals("mailto:support@app.example", mail.getDataString());
		assertEquals("Pro support (Android): Support development", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(R.id.settingsFragment, screen(activity));
	}

	@Test
	public void showOnboardingRestartsIntoTheTour() throws Exception {
		Activity activity = settings();
		// The tour row marks the onboarding as asked for and restarts the app, and the next launch
		// opens with the onboarding view.
		click(activity, R.id.tour_row);
		assertEquals(OnboardingReason.WHY_FRONTCAM, OnboardingState.reason);
		assertTrue(OnboardingState.showRequested);
		assertNotEquals(null, started(activity));
		Activity main = Screen.launch();
		assertTrue(Screen.texts(main).toString(), main.findViewById(R.id.onboarding_view_top).isShown());
	}

	@Test
	public void proGuideButtonsAndTheSensorRowNavigate() throws Exception {
		Activity activity = settings();
		// The first pro guide opens the web view and records that the guide was shown; after
		// popping back, the sensor row opens core selection.
		click(activity, R.id.pro_info_1);
		assertEquals(R.id.webviewFragment, screen(activity));
		assertTrue(Globals.proGuideShown);
		NavHostFragment.findNavController(Screen.currentScreen(activity)).popBackStack();
		Screen.idle();
		click(activity, R.id.core_selector);
		assertEquals(R.id.coreSelectionFragment, screen(activity));
	}

	@Test
	public void theLanguageRowOpensThePickerWhereDoneAppliesAndCloseKeeps() throws Exception {
		Activity activity = settings();
		click(activity, R.id.language_selector);
		assertEquals(R.id.languagePickerFragment, screen(activity));
		android.widget.NumberPicker picker = activity.findViewById(R.id.picker);
		assertEquals(java.util.List.of("English", "Deutsch"), java.util.List.of(picker.getDisplayedValues()));
		assertEquals(0, picker.getValue());
		// Close keeps English even though the picker was moved, yet still restarts the app.
		picker.setValue(1);
		click(activity, R.id.close_btn);
		assertEquals(app.language.AppLanguage.EN, app.onboarding.OnboardingUtils.appLanguage);
		assertNotEquals(null, started(activity));

		activity = settings();
		click(activity, R.id.language_selector);
		((android.widget.NumberPicker) activity.findViewById(R.id.picker)).setValue(1);
		// Back applies German: it is stored, sent to analytics as an event and a user property,
		// confirmed by a toast, and the app restarts.
		click(activity, R.id.back_btn);
		assertEquals(app.language.AppLanguage.DE, app.onboarding.OnboardingUtils.appLanguage);
		assertEquals("de", app.storage.AppPreferences.appPreferences.getString(app.preferences.PreferenceKeys.LANGUAGE.name, null));
		assertTrue(Analytics.INSTANCE.events.toString().contains("Language Change {Language=de}"));
		assertEquals("de", Analytics.INSTANCE.userProperties.get("App Language"));
		assertEquals("Language changed.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		assertNotEquals(null, started(activity));
	}

	@Test
	public void developerModeShowsTheCameraTheMeterAndAsksForTheCamera() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		// Developer mode has no settings entry here, so the test navigates to it from the main
		// screen directly.
		NavHostFragment.findNavController(Screen.currentScreen(activity)).navigate(R.id.action_mainFragment_to_developerModeFragment);
		Screen.idle();
		assertEquals(R.id.developerModeFragment, screen(activity));
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).containsAll(java.util.List.of(android.os.Build.MODEL + " camera 1", "HIOKI N/A (build)", "ALS", "Cam")));
		// Opening it requests the camera permission.
		assertTrue(java.util.List.of(Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(android.Manifest.permission.CAMERA));
	}

	@Test
	public void theDiffuserRowOpensDiffuserRequiredWhoseButtonsLeadOn() throws Exception {
		Activity activity = settings();
		// The diffuser row opens the diffuser-required screen: help shows a dialog, later returns
		// to settings, and enable moves on to diffuser selection.
		click(activity, R.id.mode_selector);
		assertEquals(R.id.diffuserRequiredFragment, screen(activity));
		assertTrue(Analytics.INSTANCE.events.toString().contains("Diffuser Required Screen displayed"));
		click(activity, R.id.help_button);
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		click(activity, R.id.later_button);
		assertEquals(R.id.settingsFragment, screen(activity));
		click(activity, R.id.mode_selector);
		click(activity, R.id.enable_button);
		assertEquals(R.id.diffuserSelectionFragment, screen(activity));
	}

	@Test
	public void theAccessoryChosenThroughTheDiffuserRowShowsHowToPlaceIt() throws Exception {
		Activity activity = settings();
		click(activity, R.id.mode_selector);
		click(activity, R.id.enable_button);
		// The accessory option leads to placement, whose help opens the crosshairs screen.
		click(activity, R.id.accessory_option);
		assertEquals(R.id.placeAccessoryFragment, screen(activity));
		click(activity, R.id.help_button);
		assertEquals(R.id.adjustCrosshairsFragment, screen(activity));
		// With no point stored, the crosshairs start on the target's centre.
		View target = activity.findViewById(R.id.crosshairs_target);
		android.graphics.PointF start = ((io.lightray.photone.diffuser.AdjustCrosshairsFragment) Screen.currentScreen(activity)).crosshairsStartPosition;
		// The target's width and height are halved as ints before being added to its position.
		assertEquals(target.getX() + target.getWidth() / 2, start.x, 0.01f);
		assertEquals(target.getY() + target.getHeight() / 2, start.y, 0.01f);
	}

	/**
	 * Opens diffuser detection from settings, then waits 1.7 s of wall-clock time and idles the
	 * main looper before the caller reads the screen.
	 */
	private static Activity detection(Activity activity) throws Exception {
		click(activity, R.id.light_source_display);
		assertEquals(R.id.diffuserDetectionFragment, screen(activity));
		Thread.sleep(1700);
		Screen.idle();
		return activity;
	}

	private static com.skydoves.balloon.Balloon tooltip(Activity activity) {
		// The detection screen's tooltip field, null when no tooltip was made.
		return ((io.lightray.photone.diffuser.DiffuserDetectionFragment) Screen.currentScreen(activity)).tooltip;
	}

	@Test
	public void diffuserDetectionOnAShortScreenHasNoTooltipAndContinueExplainsThenLeaves() throws Exception {
		// The default test screen is short: the diffuser button is hidden and no tooltip is made.
		Activity activity = detection(settings());
		assertTrue(Screen.texts(activity).contains("Is a diffuser on your phone?"));
		assertEquals(View.GONE, activity.findViewById(R.id.diffuser_button).getVisibility());
		assertEquals(null, tooltip(activity));
		// Continue explains the diffuser in a dialog whose positive button goes back to settings.
		click(activity, R.id.continue_button);
		androidx.appcompat.app.AlertDialog shown = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals("A diffuser over the sensor spreads the light so it is measured evenly.", ((android.widget.TextView) shown.findViewById(android.R.id.message)).getText().toString());
		shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertEquals(R.id.settingsFragment, screen(activity));
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
	public void diffuserDetectionOnATallScreenShowsItsTooltipForTheSensor() throws Exception {
		Activity activity = detection(settings());
		assertTrue(tooltip(activity).isShowing());
		assertEquals("Remove the diffuser", ((android.widget.TextView) tooltip(activity).getContentView().findViewById(R.id.title)).getText().toString());
		click(activity, R.id.later_button);
		assertEquals(R.id.settingsFragment, screen(activity));

		// With the camera as active sensor, the same screen asks about the front camera, warns
		// about overexposure and shows a tooltip with a dim-light hint.
		LightController.activeSensor = Screen.CAMERA;
		detection(activity);
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Is the diffuser on the front camera?"));
		assertTrue(((android.widget.TextView) activity.findViewById(R.id.warning_text)).getText().toString().endsWith(". Without it the camera overexposes in bright light."));
		assertTrue(tooltip(activity).isShowing());
		assertEquals("The light is dim: put the diffuser on for a better reading.", ((android.widget.TextView) tooltip(activity).getContentView().findViewById(R.id.title)).getText().toString());
	}
}
