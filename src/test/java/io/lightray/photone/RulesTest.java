/*
 * Checks the rules under what the main screen shows: lux averaged over the thirteen refreshes
 * feedLux runs and scaled by the user's intensity, three-significant-digit formatting,
 * quarter-hour photoperiod labels, and an action the current screen lacks being reported instead
 * of followed.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.state.LightController;
import app.logging.ErrorReporter;
import app.main.helpers.AppUtilsKt;
import viewmodel.MeasurementPageViewModel;

/** The rules the main screen's jobs rest on: smoothing and scaling, number formats, the photoperiod text, navigation errors. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void readingsAreAveragedOverThirteenAndScaledByTheUserIntensity() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		Screen.feedLux(1000f);
		// A scale of 1.2 turns 1000 lux into 1200 and foot-candles into 1200 × 0.0929; the finally
		// block sets it back to 1.0 even if an assertion fails, since the controller is static.
		LightController.setIntensity(1.2, true);
		try {
			Screen.feedLux(1000f);
			assertEquals(1200.0, (Double) LightController.lux.getValue(), 1e-9);
			assertEquals(1200.0 * 0.0929f, (Double) LightController.footCandles.getValue(), 1e-6);
		} finally {
			LightController.setIntensity(1.0, false);
		}
		// One more feed and one more refresh after the reset bring the average back to exactly
		// 1000.
		Screen.feedLux(1000f);
		LightController.primaryRunnable.run();
		Screen.idle();
		assertEquals(1000.0, (Double) LightController.lux.getValue(), 1e-9);
	}

	@Test
	public void readingsKeepThreeSignificantDigits() {
		assertEquals("1230", AppUtilsKt.formatThreeSignificant(1234.5));
		assertEquals("0.0123", AppUtilsKt.formatThreeSignificant(0.012345));
		// Zero and values too small to show both come out as 0.00, while NaN passes through as
		// text.
		assertEquals("0.00", AppUtilsKt.formatThreeSignificant(0.0));
		assertEquals("0.00", AppUtilsKt.formatThreeSignificant(1e-12));
		assertEquals("NaN", AppUtilsKt.formatThreeSignificant(Double.NaN));
	}

	@Test
	public void photoperiodShowsQuartersAndReportsAnyOtherFraction() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		View dli = Screen.showPage(activity, 1);
		TextView hours = dli.findViewById(R.id.chart_label);
		MeasurementPageViewModel.setValue(7.25);
		// Quarter hours use the ¼ and ¾ characters after the whole hours.
		assertEquals("7¼ h", hours.getText().toString());
		MeasurementPageViewModel.setValue(7.75);
		assertEquals("7¾ h", hours.getText().toString());
		int reports = ErrorReporter.reports.size();
		// 7.1 is no quarter: the label loses its number and exactly one error report is added.
		MeasurementPageViewModel.setValue(7.1);
		assertEquals(" h", hours.getText().toString());
		assertEquals(reports + 1, ErrorReporter.reports.size());
		// Leaves a whole number of hours in the static value for later tests.
		MeasurementPageViewModel.setValue(18.0);
	}

	@Test
	public void anActionTheScreenDoesNotHaveIsReportedNotFollowed() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
		int reports = ErrorReporter.reports.size();
		// The main screen has no such action, so navigateSafely stays on mainFragment and files a
		// report whose message starts with the checked text.
		AppUtilsKt.navigateSafely(host.getNavController(), new ActionOnlyNavDirections(R.id.action_alertScreenFragment_to_getDiffuserFragment));
		assertEquals(R.id.mainFragment, host.getNavController().getCurrentDestination().getId());
		assertTrue(ErrorReporter.reports.get(reports).throwable.getMessage().startsWith("ERROR: Failed to navigate!"));
	}
}
