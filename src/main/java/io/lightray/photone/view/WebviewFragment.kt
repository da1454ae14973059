/*
 * Hosts one guide page in a WebView and adapts that page to the app's state. When the view is
 * created, the fragment configures the WebView, registers an AndroidBridge as the JavaScript
 * object "Android", clears the cache if it has gone stale, and loads the guide URL with UTM
 * parameters added. After a page loads, injectPageScript builds a script from the pro state, the
 * active sensor, camera health, calibration and localized strings. It runs that script in the
 * page, where it toggles CSS classes, shows or hides sections and wires buttons back to the
 * bridge. The guide URL is read from the navigation arguments through getCurrentUrl, both to load
 * the page and to decide whether a loaded page is the requested guide.
 */
package io.lightray.photone.view

import app.onboarding.OnboardingUtils
import device.DeviceChecks
import config.Constants
import app.settings.WindowInsetsHelper
import device.DeviceInfo
import io.lightray.photone.R
import io.lightray.photone.app.Photone
import io.lightray.photone.databinding.FragmentWebviewBinding
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import app.camera.state.LightController
import webview.WebChromeClientImpl
import webview.WebViewClientImpl
import webview.WebviewViewModel
import webview.AndroidBridge
import webview.LongClickBlocker
import app.sensor.CameraMode
import app.storage.AppPreferences
import app.preferences.PreferenceKeys
import app.camera.model.ColorTemperatureMode
import als.LightSensorManager
import java.util.Date

class WebviewFragment : Fragment(R.layout.fragment_webview){

    /**
     * Backing view binding; it is read through requireBinding, so it must not be accessed before
     * the view exists or after it is gone.
     */
    val _binding by OnboardingUtils.viewBinding(this,FragmentWebviewBinding::bind)

    /**
     * The guide to show comes from the navigation arguments; only its url is read in this class.
     */
    val viewModel : WebviewViewModel by navArgs()
    /**
     * Both clients are built with this fragment, so they can call back into it.
     */
    val webViewClient = WebViewClientImpl(this)
    val webChromeClient = WebChromeClientImpl(this)
    /**
     * Set when the user taps the offline view, just before a reload; it is not read in this class.
     */
    var needsReload = false
    var retryCount = 0

    /**
     * Leaving the foreground pauses the light controller's sensors.
     */
    override fun onPause() {
        super.onPause()

        LightController.pauseSensors()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the app language before any localized strings are read for the page or the
        // injected script.
        OnboardingUtils.applyAppLanguage(requireActivity())

        val safeArea = requireBinding().safeArea
        // The top inset is observed with the view lifecycle owner, so padding updates stop when
        // the view is destroyed and do not touch a dead binding.
        DeviceInfo.applyInsets(this, safeArea)
        (WindowInsetsHelper.topInsetLiveData as LiveData<Int>).observe(viewLifecycleOwner) { topInset ->
            requireBinding().safeArea.setPadding(0, 0, 0, topInset)
        }

        // The edit block stores the flag in the background; it is rewritten as true every time the
        // view is created.
        AppPreferences.appPreferences.edit {
            putBoolean(PreferenceKeys.webviewOpened.name, true)
        }

        requireBinding().webView.webChromeClient = webChromeClient
        requireBinding().webView.webViewClient = webViewClient
        // The name "Android" must match the calls the injected script makes, such as
        // Android.logDebug and Android.supportClicked.
        requireBinding().webView.addJavascriptInterface(AndroidBridge(requireActivity(), fragment = this), "Android")

        val settings: WebSettings = requireBinding().webView.settings
        settings.javaScriptEnabled = true
        settings.displayZoomControls = false
        // Cached resources are used even when expired, so the periodic clearCache below is what
        // lets fresh guide content load.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.allowFileAccess = true
        settings.allowContentAccess = true

        // This makes the background transparent
        requireBinding().webView.setBackgroundColor(0x00000000)

        // Together with the wide viewport and overview mode, this shows the page at its designed
        // width without extra scaling.
        requireBinding().webView.setInitialScale(100)
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Pins text to 100 percent, so the system font scale does not enlarge guide text.
        settings.textZoom = 100

        // DOM storage is enabled so pages can use localStorage and sessionStorage.
        settings.domStorageEnabled = true

        // Darken the web content when the app runs in night mode
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            // Reads night mode from the application context configuration, comparing the masked
            // uiMode bits with UI_MODE_NIGHT_YES.
            val darkEnabled = (Photone.getAppContext().resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            settings.forceDark = if (darkEnabled) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
        }

        // Only clear the cache if it was last cleared more than 3 days ago
        val timeStamp = AppPreferences.appPreferences.getLong(PreferenceKeys.lastCacheClear.name, 0)
        // A missing timestamp defaults to 0, which is the 1970 epoch and therefore older than any
        // threshold, so the first run always clears the cache.
        val lastVisit = Date(timeStamp)
        lastVisit.toString()

        // Clear the WebView cache every 3 days
        val threeDays = 3 * 24 * 60 * 60 * 1000L // days * hours * minutes * seconds * milliseconds
        // threeDays is 259,200,000 ms; if the last clear was at time T, the cache is cleared once
        // the current time passes T plus 259,200,000.
        if (lastVisit < Date(Date().time - threeDays)) {
            requireBinding().webView.clearCache(true)
            val currentTime = Date()
            currentTime.toString()
            // Storing the clear time restarts the three-day window only when a clear actually
            // happened.
            AppPreferences.appPreferences.edit().putLong(PreferenceKeys.lastCacheClear.name, currentTime.time).apply()
        }

        val currentUrl = getCurrentUrl()
        // Only the loaded URL carries UTM parameters; getCurrentUrl stays bare, which is why
        // injectPageScript strips the query before comparing.
        val currentUrlMaybeWithUtmParams = addUtmParams(currentUrl)
        requireBinding().webView.loadUrl(currentUrlMaybeWithUtmParams)


        // Long clicks on the guides are disabled
        requireBinding().webView.setOnLongClickListener(LongClickBlocker())
        // Together with LongClickBlocker, this stops long presses from reaching the page.
        requireBinding().webView.isLongClickable = false

        // Tapping the offline view reloads the current page rather than loading the guide URL
        // again.
        requireBinding().offlineView.setOnClickListener(){
            needsReload = true
            requireBinding().webView.reload()
        }
    }

    fun getCurrentUrl() : String = viewModel.guide.url

    /**
     * The !! throws if the binding is null, so callers must only use this while the fragment has a
     * view.
     */
    fun requireBinding() = _binding!!

    companion object {

        /**
         * Builds one script from the current app state and runs it in webView; if webView is null,
         * the evaluateJavascript call is skipped and nothing runs.
         */
        fun injectPageScript(fragment: WebviewFragment, webView: WebView?, pageUrl: String?) {
            val context = Photone.getAppContext()
            val currentUrl = fragment.getCurrentUrl()

            // True if the loaded page (without its query) belongs to the requested guide
            val isDirect = pageUrl?.split("?")?.get(0)?.contains(currentUrl) ?: true
            // A BCP 47 tag such as "de-DE"; the page uses it for auto-translation.
            val languageCode = OnboardingUtils.deviceLocale.toLanguageTag()

            val isProBool = DeviceChecks.isPro()
            val isProForToggle = DeviceChecks.isPro()

            // Tells the website which sensor is active
            val isParallelLight = (LightController.getActiveSensorType() == CameraMode.ALS)
            // At most one of isParallelLight and isCamera is true; with another sensor type, both
            // are false and both classes are removed.
            val isCamera = (LightController.getActiveSensorType() == CameraMode.CAM)

            val offlineTitle = context.getString(R.string.sign_in_title)
            val offlineText = context.getString(R.string.sign_in_description)
            val offlineRetry = context.getString(R.string.timeline_try_again)

            val deviceName = Constants.getDeviceName()

            // Collects JavaScript lines that reveal notices; every branch starts by un-hiding
            // #missingOnYourDevice, and later checks append more lines.
            var alsUnsupportedModificationIfNeeded: String
            // A null sensorAvailable value does not match false, so the ALS-not-working notice
            // appears only when the sensor is known to be unavailable.
            if(LightController.getActiveSensorType() == CameraMode.ALS && LightController.sensorAvailable.value == false){
                // While calibration is active, #camCoreAvailable is shown in addition to the two
                // ALS notices.
                alsUnsupportedModificationIfNeeded = if (LightController.isCalibrationActive()) {
                    """
                    document.querySelectorAll('#missingOnYourDevice').forEach(item => item.style.removeProperty('display'));
                    document.querySelectorAll('#alsNotWorking').forEach(item => item.classList.remove('hide-on-app'));
                    document.querySelectorAll('#camCoreAvailable').forEach(item => item.style.removeProperty('display'));
                    """.trimIndent() + "\n"
                }
                else{
                    """
                    document.querySelectorAll('#missingOnYourDevice').forEach(item => item.style.removeProperty('display'));
                    document.querySelectorAll('#alsNotWorking').forEach(item => item.classList.remove('hide-on-app'));
                    """.trimIndent() + "\n"
                }

            }else{
                alsUnsupportedModificationIfNeeded = """
                document.querySelectorAll('#missingOnYourDevice').forEach(item => item.style.removeProperty('display'));
                """.trimIndent() + "\n"
            }

            // A missing camera gives null, not false, so this block runs only for a camera that
            // reports it is not working, and only in CAM mode or CCT measurement.
            if (LightController.camera?.isWorking() == false && (LightController.getActiveSensorType() == CameraMode.CAM || LightController.measurementMode == ColorTemperatureMode.CCT)){
                alsUnsupportedModificationIfNeeded += """
            document.querySelectorAll('#camNotWorking').forEach(item => item.classList.remove('hide-on-app'));
            """.trimIndent() + "\n"

                // When the camera fails, the script also points to the ALS if that sensor is
                // available.
                if(LightController.alsSensor.isAvailable()){
                    alsUnsupportedModificationIfNeeded += """
                document.querySelectorAll('#alsAvailable').forEach(item => item.style.removeProperty('display'));
                """.trimIndent() + "\n"
                }
            }

            // Null when no camera exists; false when either white balance gains or the color
            // correction matrix is unsupported.
            val isCameraDoneWithCcts = LightController.camera?.let {
                val capabilities = it.controller.capabilities
                capabilities.whiteBalanceGains && capabilities.colorCorrectionMatrix
            }

            // Only an explicit false shows #cctNotWorking, so a missing camera adds nothing here.
            if(isCameraDoneWithCcts == false){
                alsUnsupportedModificationIfNeeded += """
            document.querySelectorAll('#cctNotWorking').forEach(item => item.classList.remove('hide-on-app'));
            """.trimIndent() + "\n"
            }

            // Show or hide ALS-View dependent on calibrating
            val setDisplayValue = if(LightController.isCalibrationActive() || LightController.getActiveSensorType() != CameraMode.ALS) "setProperty('display', 'none')"
            else "removeProperty('display')"
            // The element is shown only in ALS mode without calibration; it is hidden during
            // calibration or under any other sensor.
            val alsUnsupported =
                """
                document.querySelectorAll('.showIfCamNotSupportedAndSensorIsAls').forEach(item => item.style.$setDisplayValue);
                
            """.trimIndent()

            // The opposite case shows this element only while calibrating in ALS mode. In ALS mode
            // exactly one of the two classes is visible; otherwise both are hidden.
            val setCamValue = if(LightController.isCalibrationActive() && LightController.getActiveSensorType() == CameraMode.ALS) "removeProperty('display')"
            else "setProperty('display', 'none')"
            val camSupported =
                """
                document.querySelectorAll('.showIfCamSupportedAndSensorIsAls').forEach(item => item.style.$setCamValue);
                
            """.trimIndent()

            // Kotlin booleans are interpolated as the JavaScript literals true and false. The
            // localized strings and the device name pass through escapeJs before being placed
            // inside quoted literals.
            val toInject =
                """
            Android.logDebug("Start of JS");
            function photoneAppInit() {                
                appParams = new URLSearchParams();
                appParams.set("lang", "$languageCode"); // needed on website to show auto-translate
                appParams.set("client", "app");
                appParams.set("version", "1.0.1");
                appParams.set("utm_medium", "android");
                
                // PRO STATE HANDLING – This might change while viewing a guide and upgrading from there
                appParams.set("p1o", "$isProBool");
                document.querySelectorAll('.changeOnPro').forEach(item => item.classList.toggle('isPro', $isProForToggle));
                
                document.querySelectorAll('.changeOnApp').forEach(item => { item.classList.toggle('isApp', true) });
                
                document.querySelectorAll('.changeOnDirect').forEach(item => item.classList.toggle('isDirect', $isDirect));
                document.querySelectorAll('.changeOnSensor').forEach(item => {
                    item.classList.toggle('isAls', $isParallelLight)
                    item.classList.toggle('isCam', $isCamera)
                })
                
                // HACK: This is used since the new Android Core 2 has different light sources than the iOS Core 3
                // TODO: This can be removed, once the iOS Core 4 is released, the old legacy "which-light-to-choose" guide is deleted 
                // and the new guide choosing-the-correct-light-source-setting is no longer tagged with "#display-none" 
                document.querySelectorAll('#choosing-the-correct-light-source-setting, #die-richtige-lichtquelle-einstellen').forEach(item => item.classList.remove('hidden'));
                document.querySelectorAll('#which-light-to-choose, #welche-lampe-wahlen').forEach(item => item.classList.add('hidden'));
                               
                document.querySelectorAll('#support-button').forEach(item => item.onclick = function() { Android.supportClicked(document.getElementById('article-title').innerText); });
                document.querySelectorAll('#upgrade-button').forEach(item => item.onclick = function() { Android.upgradeForAllLightsClicked(); });
                document.querySelectorAll('#upgrade-pro-settings-button').forEach(item => item.onclick = function() { Android.upgradeForProSettingsClicked(); });
                document.querySelectorAll('#diffuser-instructions-button').forEach(item => item.onclick = function() { Android.diffuserInstructionsButtonClicked() });
                document.querySelectorAll('#bottom-back-button').forEach(item => item.setAttribute('href','javascript:history.back()'));
                document.querySelectorAll('#get-accessory-button').forEach(item => {
                    item.removeAttribute('href');
                    item.onclick = function() { Android.getAccessoryButtonClicked(); }
                });
                document.querySelectorAll('.guideUpgradeListener').forEach(item => item.onclick = function() { Android.upgradeForProGuideClicked(item.dataset.title); });
                
                // Only used by Android offline view
                document.querySelectorAll('#offline-title').forEach(item => item.innerText = '${escapeJs(offlineTitle)}');
                document.querySelectorAll('#offline-text').forEach(item => item.innerText = "${escapeJs(offlineText)}"); // double quotes used as string contains "you're"
                document.querySelectorAll('#offline-retry').forEach(item => {
                    item.innerText = '${escapeJs(offlineRetry)}';
                    item.onclick = function() { Android.retryClicked(); }
                });
                
                // Replace device name
                // TODO: Delete id="replaceDeviceName" from all guides if no one runs version <= 0.6.3. I accidentally used a CSS id instead of a class.
                document.querySelectorAll('.replaceDeviceName').forEach(item => item.innerText = '${escapeJs(deviceName)}');
                
                // Only used by "Unavailable on Your Device"-guide. Loaded no matter what view is shown for simplicity.
                $alsUnsupportedModificationIfNeeded
                
                $alsUnsupported
                $camSupported
                
                return 'done!';
            }
            photoneAppInit()
            """

            // The callback ignores the 'done!' value that the script returns.
            webView?.evaluateJavascript(toInject) { }
        }

        // Escapes text for use inside a quoted JavaScript string literal
        private fun escapeJs(value: String?): String? = value
            ?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\"", "\\\"")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
            ?.replace("\u2028", "\\u2028")
            ?.replace("\u2029", "\\u2029")

        // Adds UTM parameters to the given URL
        fun addUtmParams(baseUrl: String): String {
            val uriBuilder = Uri.parse(baseUrl).buildUpon()
            uriBuilder.appendQueryParameter("utm_source", "photone")
            uriBuilder.appendQueryParameter("utm_medium", "android")
            uriBuilder.appendQueryParameter("utm_campaign", "guides")
            val fullUrlWithUTMParams = uriBuilder.build().toString()
            return fullUrlWithUTMParams
        }
    }
}
