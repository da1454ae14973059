/*
 * Checks the welcome screen shown on first launch. Continue leads to the main screen and logs the
 * onboarding event, and a later launch no longer shows the welcome. Skip reaches the main screen
 * without logging any event, and back on the welcome screen finishes the activity. Every screen is
 * closed after each test.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.Analytics;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	@After
	public void closeScreens() {
		Screen.closeAll();
	}

	@Test
	public void firstLaunchShowsWelcomeAndContinueLeadsToTheMainScreenForGood() throws Exception {
		Activity activity = Screen.launch();
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Welcome to your light meter for Android"));
		activity.findViewById(R.id.continue_button).performClick();
		Screen.idle();
		assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).contains("Photosynthetic photon flux density"));
		assertTrue(Analytics.INSTANCE.eventNames().contains("Onboarding displayed"));

		// A second launch in the same test must skip the welcome, since the first launch's
		// continue is remembered.
		Activity again = Screen.launch();
		assertFalse(Screen.texts(again).contains("Welcome to your light meter for Android"));
	}

	@Test
	public void skipLeadsToTheMainScreenWithoutTheTour() throws Exception {
		Activity activity = Screen.launch();
		// The event count is taken before skipping, so an equal count afterwards shows skip logged
		// nothing.
		int events = Analytics.INSTANCE.eventNames().size();
		Screen.skipWelcome(activity);
		assertTrue(Screen.texts(activity).contains("Photosynthetic photon flux density"));
		assertEquals(events, Analytics.INSTANCE.eventNames().size());
	}

	@Test
	public void backOnWelcomeClosesTheApp() throws Exception {
		Activity activity = Screen.launch();
		((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
