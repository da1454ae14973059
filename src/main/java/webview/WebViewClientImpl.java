package webview;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.lightray.photone.view.WebviewFragment;

/**
 * Injects the app's script into each guide page that finishes loading, and shows the offline view
 * when the guide itself can't be loaded; a page loaded after a retry hides it again.
 */
public final class WebViewClientImpl extends WebViewClient {
	public final WebviewFragment fragment;
	private boolean failed;

	public WebViewClientImpl(WebviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
		failed = false;
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		if (request.isForMainFrame()) {
			failed = true;
			showOffline(true);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (fragment.get_binding() == null) return;
		if (!failed) {
			if (fragment.getNeedsReload()) {
				fragment.setNeedsReload(false);
				showOffline(false);
			}
			WebviewFragment.Companion.injectPageScript(fragment, view, url);
		}
	}

	private void showOffline(boolean offline) {
		if (fragment.get_binding() == null) return;
		fragment.requireBinding().offlineView.setVisibility(offline ? View.VISIBLE : View.GONE);
		fragment.requireBinding().webView.setVisibility(offline ? View.INVISIBLE : View.VISIBLE);
	}
}
