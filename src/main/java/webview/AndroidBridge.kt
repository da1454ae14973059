package webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.navigation.fragment.NavHostFragment
import common.IntentLauncher
import io.lightray.photone.R
import io.lightray.photone.models.ProFeatureKey
import io.lightray.photone.view.WebviewFragment

/**
 * What the guide pages call as "Android": their buttons open the support mail, the store, the
 * upgrade, the diffuser screens, or load the guide again. Pages call in on the web view's thread,
 * so each action runs on the UI thread.
 */
class AndroidBridge(val activity: Activity, val fragment: WebviewFragment) {
    @JavascriptInterface
    fun logDebug(message: String) {
        IntentLauncher.log("Guide script: $message")
    }

    /** A mail to support about the guide with this title. */
    @JavascriptInterface
    fun supportClicked(guideTitle: String) = activity.runOnUiThread {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_ADDRESS"))
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_mail_subject, guideTitle))
        activity.startActivity(mail)
    }

    /** All light sources are bought in the store. */
    @JavascriptInterface
    fun upgradeForAllLightsClicked() =
        navigate(R.id.action_webviewFragment_to_storeFragment, Bundle().apply { putString("trigger", "guide") })

    @JavascriptInterface
    fun upgradeForProSettingsClicked() =
        navigate(R.id.action_webviewFragment_to_upgradeFragment, upgrade(ProFeatureKey.PRO_SETTINGS_KEY, null))

    @JavascriptInterface
    fun upgradeForProGuideClicked(guideTitle: String?) =
        navigate(R.id.action_webviewFragment_to_upgradeFragment, upgrade(ProFeatureKey.PRO_GUIDES_KEY, guideTitle))

    @JavascriptInterface
    fun diffuserInstructionsButtonClicked() =
        navigate(R.id.action_webviewFragment_to_diffuserInstructionsFragment, Bundle())

    @JavascriptInterface
    fun getAccessoryButtonClicked() =
        navigate(R.id.action_webviewFragment_to_getDiffuserFragment, Bundle().apply { putBoolean("paperFirst", false) })

    @JavascriptInterface
    fun retryClicked() = activity.runOnUiThread {
        fragment.needsReload = true
        fragment.requireBinding().webView.reload()
    }

    private fun upgrade(key: ProFeatureKey, source: String?) = Bundle().apply {
        putSerializable("key", key)
        putString("source", source)
    }

    private fun navigate(action: Int, arguments: Bundle) = activity.runOnUiThread {
        NavHostFragment.findNavController(fragment).navigate(action, arguments)
    }

    companion object {
        const val SUPPORT_ADDRESS = "support@app.example"
    }
}
