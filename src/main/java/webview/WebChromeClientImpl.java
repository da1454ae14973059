/*
 * Sends each console message a guide page writes to the app's debug log, prefixed with "Guide: ".
 */
package webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import common.IntentLauncher;
import io.lightray.photone.view.WebviewFragment;

/** The guide's console messages go to the debug log. */
public final class WebChromeClientImpl extends WebChromeClient {
	public final WebviewFragment fragment;

	public WebChromeClientImpl(WebviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		IntentLauncher.log("Guide: " + message.message());
		// Returning true marks the message as handled, so the web view's default console handling
		// does not also log it.
		return true;
	}
}
