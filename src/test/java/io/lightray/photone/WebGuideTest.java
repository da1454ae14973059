/*
 * Tests the web guide screen opened from page 3's info button on the main screen. It checks the
 * page URL with its language and tracking parameters, the script run when a page finishes, the
 * Android bridge's buttons and the offline view. The web view loads nothing itself, so tests call
 * its WebViewClient callbacks and bridge methods directly through the Robolectric shadow. Before
 * each test a front camera is added. After each test the screens are closed, the app language goes
 * back to English, the preferred sensor is cleared and the calibration is forgotten, because all
 * of these live in static state that would leak into later tests.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.language.AppLanguage;
import app.onboarding.OnboardingUtils;
import app.preferences.PreferenceKeys;
import app.storage.AppPreferences;
import io.lightray.photone.models.ProFeatureKey;
import webview.AndroidBridge;

/** The web guides, opened from the main screen's unavailable colour-temperature page. */
@RunWith(RobolectricTestRunner.class)
public class WebGuideTest {
	/** The phone has a front camera: it is looked for once in a test JVM. */
	@org.junit.Before
	public void aPhoneWithAFrontCamera() {
		// Running before each test rather than once per class means whichever test first triggers
		// the lookup finds the camera.
		Screen.addFrontCamera();
	}

	@After
	public void closeScreens() {
		Screen.closeAll();
		OnboardingUtils.appLanguage = AppLanguage.EN;
		app.camera.state.LightController.preferredSensor = null;
		CalibrationLoadingTest.forgetTheCalibration();
	}

	private static Activity guide() throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		Screen.allowScreensNotYetBuilt(activity);
		Screen.showPage(activity, 3).findViewById(R.id.page_info_button).performClick();
		Screen.idle();
		return activity;
	}

	private static WebView webView(Activity activity) {
		return activity.findViewById(R.id.web_view);
	}

	private static int screen(Activity activity) {
		return NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId();
	}

	@Test
	public void aGuideLoadsItsPageWithTheUtmParametersInTheAppsLanguage() throws Exception {
		Activity activity = guide();
		ShadowWebView web = Shadows.shadowOf(webView(activity));
		// The English URL is the guide's slug followed by three utm parameters. This first opening
		// clears the cache and stores the time in lastCacheClear, which is checked to be within
		// the last minute.
		assertEquals("https://guides.example/guides/unavailable-on-your-device/?utm_source=photone&utm_medium=android&utm_campaign=guides", web.getLastLoadedUrl());
		assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
		assertTrue(web.wasClearCacheCalled());
		assertTrue(AppPreferences.appPreferences.getBoolean(PreferenceKeys.webviewOpened.name, false));
		long cleared = AppPreferences.appPreferences.getLong(PreferenceKeys.lastCacheClear.name, 0);
		assertTrue(System.currentTimeMillis() - cleared < 60_000);

		activity.onBackPressed();
		Screen.idle();
		// Switching to German before reopening changes the slug. The cache was cleared moments
		// ago, well within three days, so it is not cleared again.
		OnboardingUtils.appLanguage = AppLanguage.DE;
		Screen.showPage(activity, 3).findViewById(R.id.page_info_button).performClick();
		Screen.idle();
		web = Shadows.shadowOf(webView(activity));
		assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("https://guides.example/guides/auf-deinem-gerat-nicht-verfugbar/?"));
		assertFalse("cleared less than three days ago", web.wasClearCacheCalled());
	}

	@Test
	public void aFinishedPageGetsTheAppsScript() throws Exception {
		Activity activity = guide();
		WebView webView = webView(activity);
		ShadowWebView web = Shadows.shadowOf(webView);
		// Calling onPageFinished by hand makes the client evaluate the app's script. The script
		// sets p1o to false and the version, toggles the isAls and isDirect classes on, and writes
		// the device name into the page.
		web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
		String script = web.getLastEvaluatedJavascript();
		assertTrue(script, script.contains("appParams.set(\"p1o\", \"false\")"));
		assertTrue(script.contains("appParams.set(\"version\", \"1.0.1\")"));
		assertTrue(script.contains("item.classList.toggle('isAls', true)"));
		assertTrue(script.contains("item.classList.toggle('isDirect', true)"));
		assertTrue(script.contains("item.innerText = '" + config.Constants.getDeviceName() + "'"));
	}

	@Test
	public void withTheCameraCoreAvailableAndTheLightSensorKeptTheScriptShowsTheCameraBlock() throws Exception {
		// A valid calibration record plus a tap on als_button gives the case the test name
		// describes. The script then shows the blocks for a supported camera with that sensor and
		// hides the blocks for an unsupported one.
		CalibrationLoadingTest.serveValidRecord();
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		activity.findViewById(R.id.als_button).performClick();
		Screen.idle();
		Screen.showPage(activity, 3).findViewById(R.id.page_info_button).performClick();
		Screen.idle();
		ShadowWebView web = Shadows.shadowOf(webView(activity));
		web.getWebViewClient().onPageFinished(webView(activity), web.getLastLoadedUrl());
		String script = web.getLastEvaluatedJavascript();
		assertTrue(script, script.contains("'.showIfCamSupportedAndSensorIsAls').forEach(item => item.style.removeProperty('display'))"));
		assertTrue(script.contains("'.showIfCamNotSupportedAndSensorIsAls').forEach(item => item.style.setProperty('display', 'none'))"));
	}

	@Test
	public void thePagesButtonsMailSupportAndLeadToTheUpgradeAndDiffuserScreens() throws Exception {
		Activity activity = guide();
		AndroidBridge bridge = (AndroidBridge) Shadows.shadowOf(webView(activity)).getJavascriptInterface("Android");
		// supportClicked starts a SENDTO mail intent whose subject quotes the guide title passed
		// in.
		bridge.supportClicked("Unavailable on your device");
		Screen.idle();
		Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@app.example", mail.getDataString());
		assertEquals("Question about the guide “Unavailable on your device”", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The pro-settings button opens the upgrade screen with PRO_SETTINGS_KEY as its key
		// argument.
		bridge.upgradeForProSettingsClicked();
		Screen.idle();
		assertEquals(R.id.upgradeFragment, screen(activity));
		assertEquals(ProFeatureKey.PRO_SETTINGS_KEY, Screen.currentScreen(activity).getArguments().getSerializable("key"));
		activity.onBackPressed();
		Screen.idle();
		// The bridge is fetched again from the web view found after going back, not reused from
		// before.
		bridge = (AndroidBridge) Shadows.shadowOf(webView(activity)).getJavascriptInterface("Android");
		bridge.getAccessoryButtonClicked();
		Screen.idle();
		assertEquals(R.id.getDiffuserFragment, screen(activity));
	}

	@Test
	public void offlineTheGuideShowsItsOfflineViewAndRetryLoadsItAgain() throws Exception {
		Activity activity = guide();
		WebView webView = webView(activity);
		ShadowWebView web = Shadows.shadowOf(webView);
		// Describes a GET of the last loaded URL as a main-frame request without redirect or
		// gesture. The error argument passed with it is null.
		WebResourceRequest request = new WebResourceRequest() {
			public android.net.Uri getUrl() { return android.net.Uri.parse(web.getLastLoadedUrl()); }
			public boolean isForMainFrame() { return true; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return false; }
			public String getMethod() { return "GET"; }
			public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
		};
		web.getWebViewClient().onReceivedError(webView, request, null);
		View offline = activity.findViewById(R.id.offline_view);
		assertEquals(View.VISIBLE, offline.getVisibility());
		// Tapping the offline view reloads exactly once, and a following page start and finish
		// hide the view again.
		offline.performClick();
		assertEquals(1, web.getReloadInvocations());
		web.getWebViewClient().onPageStarted(webView, web.getLastLoadedUrl(), null);
		web.getWebViewClient().onPageFinished(webView, web.getLastLoadedUrl());
		assertEquals(View.GONE, offline.getVisibility());
		// Back from the guide returns to the main screen.
		activity.onBackPressed();
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
	}
}
