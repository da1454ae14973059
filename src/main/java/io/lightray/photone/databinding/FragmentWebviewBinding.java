/*
 * Holds the guide screen's root, safe area, WebView and offline view. bind looks each of them up
 * by id and passes them to the public constructor, which only stores them, so a caller can also
 * build one from views it already has.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of the guide screen (layout fragment_webview). */
public final class FragmentWebviewBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View safeArea;
	public final WebView webView;
	public final View offlineView;

	public FragmentWebviewBinding(ConstraintLayout root, View safeArea, WebView webView, View offlineView) {
		this.root = root;
		this.safeArea = safeArea;
		this.webView = webView;
		this.offlineView = offlineView;
	}

	public static FragmentWebviewBinding bind(View view) {
		View offlineView = required(view, R.id.offline_view);
		View safeArea = required(view, R.id.safe_area);
		WebView webView = required(view, R.id.web_view);
		// The lookups above run in a different order from the constructor's parameters; here the
		// arguments are put back in constructor order.
		return new FragmentWebviewBinding((ConstraintLayout) view, safeArea, webView, offlineView);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
