/*
 * Tests the upgrade screen reached from a guide page. The helper launches the app, skips the
 * welcome screen and opens the guide behind page 3's info button. It then calls the page's Android
 * bridge as a tap on the guide's upgrade button would. Billing answers unpaid, so choosing a plan
 * records a purchase request without making the user pro. The second test instead buys through
 * Billing.purchaseForTest and then restores. After each test the screens are closed, Billing's
 * test state is cleared and Globals is refreshed, so purchases do not carry into the next test.
 */
package io.lightray.photone;

import app.upsell.Globals;

import io.lightray.photone.view.ProFeaturesAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.analytics.Analytics;
import billing.Billing;
import webview.AndroidBridge;

/** The upgrade screen, opened from a guide's upgrade button, with billing answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
	@After
	public void closeScreens() {
		Screen.closeAll();
		Billing.clearForTest();
		Globals.refreshState();
	}

	private static Activity upgrade() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		Screen.showPage(activity, 3).findViewById(R.id.page_info_button).performClick();
		Screen.idle();
		// The object registered on the web view under the name Android is called directly, in
		// place of the page's script. The title passed is what the screen reports as where it was
		// opened from, as the analytics check below shows.
		AndroidBridge bridge = (AndroidBridge) Shadows.shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("Android");
		bridge.upgradeForProGuideClicked("Unavailable on your device");
		Screen.idle();
		return activity;
	}

	private static int screen(Activity activity) {
		return NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId();
	}

	@Test
	public void theUpgradeShowsTheAskedForFeatureFirstAndItsPlansButNothingIsBought() throws Exception {
		Activity activity = upgrade();
		assertEquals(R.id.upgradeFragment, screen(activity));
		assertTrue(Analytics.INSTANCE.events.toString().contains("Upgrade Screen displayed {Opened From=Unavailable on your device}"));
		ViewPager2 pager = activity.findViewById(R.id.pager);
		// Four feature slides with the asked-for key, PRO_GUIDES_KEY, first, one tab per slide,
		// and the yearly plan selected from the start.
		assertEquals(4, pager.getAdapter().getItemCount());
		assertEquals(io.lightray.photone.models.ProFeatureKey.PRO_GUIDES_KEY, ((ProFeaturesAdapter) pager.getAdapter()).items.get(0).getKey());
		assertEquals(4, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
		assertTrue(activity.findViewById(R.id.yearly_plan).isSelected());
		// The slides keep room on a small screen, and a swipe turns them.
		assertTrue(pager.getHeight() > 0 && Screen.texts(activity).contains("Every guide on measuring your plants' light."));
		// A fake drag of 80% of the pager's width to the left turns it from slide 0 to slide 1.
		pager.beginFakeDrag();
		pager.fakeDragBy(-pager.getWidth() * 0.8f);
		pager.endFakeDrag();
		Screen.idle();
		assertEquals(1, pager.getCurrentItem());

		activity.findViewById(R.id.monthly_plan).performClick();
		assertTrue(activity.findViewById(R.id.monthly_plan).isSelected());
		assertFalse(activity.findViewById(R.id.yearly_plan).isSelected());
		assertTrue(activity.findViewById(R.id.continue_button).isEnabled());
		activity.findViewById(R.id.continue_button).performClick();
		Screen.idle();
		// Continue sends the selected plan's product id to billing, so the latest request must be
		// pro_monthly. The user still is not pro, and the screen stays open.
		assertEquals("pro_monthly", Billing.purchaseRequests.get(Billing.purchaseRequests.size() - 1));
		assertFalse(device.DeviceChecks.isPro());
		assertEquals(R.id.upgradeFragment, screen(activity));

		// With nothing bought, restore only shows a toast, and terms starts an ACTION_VIEW intent
		// for the terms page.
		activity.findViewById(R.id.restore_button).performClick();
		assertEquals("No purchase to restore was found.", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.terms_button).performClick();
		Intent terms = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, terms.getAction());
		assertEquals("https://guides.example/terms/", terms.getDataString());
		// Close returns to the guide screen the upgrade was opened from.
		activity.findViewById(R.id.close_button).performClick();
		Screen.idle();
		assertEquals(R.id.webviewFragment, screen(activity));
	}

	@Test
	public void onceBoughtTheUpgradeClosesAndTheBoughtLightSourceCanBeUsed() throws Exception {
		Activity activity = upgrade();
		// Buying the pro product and the LED_FS_RED light source before restore makes the upgrade
		// screen close back to the guide.
		Billing.purchaseForTest(device.DeviceChecks.PRO_PRODUCT);
		Billing.purchaseForTest("LED_FS_RED");
		activity.findViewById(R.id.restore_button).performClick();
		Screen.idle();
		assertEquals(R.id.webviewFragment, screen(activity));
		// Back leaves the guide for the main screen, where next then selects the bought LED_FS_RED
		// light source.
		activity.onBackPressed();
		Screen.idle();
		activity.findViewById(R.id.next_button).performClick();
		assertEquals(app.camera.model.LightSourceType.LED_FS_RED, app.camera.state.LightController.lightSource);
		// LightController.lightSource is held on the class, so it is set back to LED_FS for the
		// tests that follow.
		app.camera.state.LightController.setLightSource(app.camera.model.LightSourceType.LED_FS);
	}
}
