/*
 * Drives the launched app past the welcome screen and checks what the main screen's four pages
 * show for lux fed to the light sensor: PPFD, DLI for the chosen photoperiod, illuminance in lux
 * or foot-candles, and colour temperature. Screen.feedLux puts a reading in, and Screen.showPage
 * selects a page whose text is then read back. The light controller keeps its state in static
 * fields, so a test that changes the unit or recording does it before launching, and the @After
 * method puts that state back.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.state.LightController;
import model.LuxSource;

/** The main screen's jobs, run from the launcher activity with readings fed to the light sensor. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Closes the screens first so none keep observing the static controller, then restores the lux
	 * unit and recording flag and restarts sensors that a hold left paused, so the next test
	 * measures live.
	 */
	@After
	public void measureLiveAgain() {
		Screen.closeAll();
		LightController.luxSource = LuxSource.LUX;
		LightController.setRecording(false);
		if (LightController.isPaused()) LightController.startSensors();
	}

	/**
	 * Each test gets a new activity from the launcher intent and skips the tour to reach the main
	 * screen.
	 */
	private static Activity mainScreen() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		return activity;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void pagesShowTheLiveReadingAsPpfdDliAndLux() throws Exception {
		Activity activity = mainScreen();
		((TabLayout) Screen.showPage(activity, 1).findViewById(R.id.tab_layout)).getTabAt(1).select();
		Screen.feedLux(1000f);
		// 1000 lux shows as 15, a factor of 0.015; the 300 lux below gives 4.5 by the same factor.
		assertEquals("15", Screen.value(Screen.showPage(activity, 0)));
		assertEquals("0.972", Screen.value(Screen.showPage(activity, 1)));
		View lux = Screen.showPage(activity, 2);
		assertEquals("1000", Screen.value(lux));
		assertEquals("lux", text(lux, R.id.value_label));
		Screen.feedLux(300f);
		assertEquals("4.5", Screen.value(Screen.showPage(activity, 0)));
		assertEquals("300", Screen.value(Screen.showPage(activity, 2)));
	}

	@Test
	public void illuminanceIsInFootCandlesWhenThatUnitIsSet() throws Exception {
		Screen.addLightSensor();
		// The unit is set before the launch so the page is built in foot-candles: 1000 × 0.0929 =
		// 92.9.
		LightController.luxSource = LuxSource.FC;
		Activity activity = mainScreen();
		Screen.feedLux(1000f);
		View page = Screen.showPage(activity, 2);
		assertEquals("92.9", Screen.value(page));
		assertEquals("foot-candles", text(page, R.id.value_label));
	}

	@Test
	public void photoperiodButtonsAndTabsSetTheHoursAndTheDli() throws Exception {
		Activity activity = mainScreen();
		View dli = Screen.showPage(activity, 1);
		((TabLayout) dli.findViewById(R.id.tab_layout)).getTabAt(0).select();
		Screen.feedLux(1000f);
		assertEquals("12 h", text(dli, R.id.chart_label));
		// The first tab is 12 hours: 15 × 3600 × 12 / 1,000,000 = 0.648.
		assertEquals("0.648", Screen.value(dli));
		// Each right tap adds one hour, 12 to 14, and a new reading is fed before the DLI is read:
		// 0.054 × 14 = 0.756.
		dli.findViewById(R.id.right_button).performClick();
		dli.findViewById(R.id.right_button).performClick();
		Screen.feedLux(1000f);
		assertEquals("14 h", text(dli, R.id.chart_label));
		assertEquals("0.756", Screen.value(dli));
		// Left takes an hour off, but the third tab then sets 24 hours whatever the buttons chose:
		// 0.054 × 24 = 1.296, shown as 1.3.
		dli.findViewById(R.id.left_button).performClick();
		((TabLayout) dli.findViewById(R.id.tab_layout)).getTabAt(2).select();
		Screen.feedLux(1000f);
		assertEquals("24 h", text(dli, R.id.chart_label));
		assertEquals("1.3", Screen.value(dli));
	}

	@Test
	public void historyRowsFollowTheRecordedReadingsAfterEveryPageWasShown() throws Exception {
		Screen.addLightSensor();
		LightController.setRecording(true);
		Activity activity = mainScreen();
		String[] averages = new String[3];
		float[] readings = {250f, 4000f, 12.5f};
		for (int i = 0; i < readings.length; i++) {
			Screen.feedLux(readings[i]);
			// Runs the controller's secondary work once per reading; the averages below count each
			// reading once.
			LightController.secondaryRunnable.run();
			Screen.idle();
			Screen.showPage(activity, 0);
			Screen.showPage(activity, 1);
			averages[i] = text(Screen.showPage(activity, 2), R.id.value_row_label);
			Screen.showPage(activity, 3);
		}
		// Running means to three significant digits: 250; (250 + 4000) / 2 = 2125 → 2130; (250 +
		// 4000 + 12.5) / 3 = 1420.8 → 1420.
		assertEquals("[250, 2130, 1420]", java.util.Arrays.toString(averages));
		View lux = Screen.showPage(activity, 2);
		assertEquals(View.VISIBLE, lux.findViewById(R.id.measurement_layout).getVisibility());
		// The other row shows 4000, the highest of the three readings.
		assertEquals("4000", text(lux, R.id.unit_row_label));
		for (float reading : new float[]{100f, 200f}) {
			Screen.feedLux(reading);
			LightController.secondaryRunnable.run();
			Screen.idle();
		}
		// The page already shown updates in place: (4262.5 + 100 + 200) / 5 = 912.5, shown as 913.
		assertEquals("913", text(lux, R.id.value_row_label));
	}

	/** How many observers the light controller's streams that the pages follow have. */
	private static String observers() throws Exception {
		// LiveData keeps observers in a private map, so reflection reads its size for each of the
		// seven streams, space-joined in this order.
		java.lang.reflect.Field field = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
		field.setAccessible(true);
		StringBuilder counts = new StringBuilder();
		for (androidx.lifecycle.LiveData<?> data : new androidx.lifecycle.LiveData<?>[]{LightController.sensorAvailable, LightController.cameraReady,
				LightController.paused, LightController.ppfd, LightController.dli, LightController.lux, LightController.averageLux}) {
			counts.append(((androidx.arch.core.internal.SafeIterableMap<?, ?>) field.get(data)).size()).append(' ');
		}
		return counts.toString();
	}

	@Test
	public void pagesShownAgainFollowTheReadingsWithoutPilingUpObservers() throws Exception {
		Screen.addLightSensor();
		LightController.setRecording(true);
		Activity activity = mainScreen();
		Screen.feedLux(1000f);
		// Showing every page once registers its observers; these counts are the baseline.
		for (int page = 0; page < 4; page++) Screen.showPage(activity, page);
		String first = observers();
		// Three rounds of paging back to the first page and forward to the last must leave the
		// counts unchanged.
		for (int round = 0; round < 3; round++) {
			for (int page = 3; page >= 0; page--) Screen.showPage(activity, page);
			for (int page = 1; page < 4; page++) Screen.showPage(activity, page);
		}
		assertEquals(first, observers());
		// The pages still follow the streams: 500 × 0.015 = 7.5.
		Screen.feedLux(500f);
		assertEquals("7.5", Screen.value(Screen.showPage(activity, 0)));
		assertEquals("500", Screen.value(Screen.showPage(activity, 2)));
	}

	@Test
	public void tappingHoldsTheReadingAndTappingAgainMeasuresLive() throws Exception {
		Activity activity = mainScreen();
		Screen.feedLux(400f);
		View touchArea = activity.findViewById(R.id.touch_area);
		// The tap holds 400 lux: the 800 fed next is not shown, the screen says On hold and the
		// scan overlay appears.
		tap(touchArea);
		Screen.feedLux(800f);
		assertEquals("400", Screen.value(Screen.showPage(activity, 2)));
		assertTrue(Screen.texts(activity).contains("On hold"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_overlay).getVisibility());
		// A second tap measures live again, so the next 800 shows and the overlay is gone.
		tap(touchArea);
		Screen.feedLux(800f);
		assertEquals("800", Screen.value(Screen.showPage(activity, 2)));
		assertEquals(View.GONE, activity.findViewById(R.id.scan_overlay).getVisibility());
	}

	@Test
	public void theInfoCardOpensFromAPageAndCloses() throws Exception {
		Activity activity = mainScreen();
		// Clicking the PPFD page's card opens the info view with that measurement's title;
		// clicking the view closes it.
		Screen.showPage(activity, 0).findViewById(R.id.card_layout).performClick();
		Screen.idle();
		View card = activity.findViewById(R.id.measurement_info_view);
		assertEquals(View.VISIBLE, card.getVisibility());
		assertEquals("Photosynthetic photon flux density", text(card, R.id.measurement_info_title));
		card.performClick();
		Screen.idle();
		assertEquals(View.GONE, card.getVisibility());
	}

	@Test
	public void colourTemperatureWithoutACameraIsUnavailable() throws Exception {
		// With no camera installed, the CCT page leaves its value empty and shows its icon and
		// expand button.
		Activity activity = mainScreen();
		Screen.feedLux(1000f);
		View cct = Screen.showPage(activity, 3);
		assertEquals("", Screen.value(cct));
		assertEquals(View.VISIBLE, cct.findViewById(R.id.icon_view).getVisibility());
		assertEquals(View.VISIBLE, cct.findViewById(R.id.expand_button).getVisibility());
	}

	/**
	 * Down and up 50 ms apart at (5, 5) in view coordinates, then idling so the click's effects
	 * reach the screen.
	 */
	private static void tap(View view) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		Screen.idle();
	}
}
