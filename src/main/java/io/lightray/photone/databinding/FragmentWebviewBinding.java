package io.lightray.photone.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Z_2;

import io.lightray.photone.R;

/** View binding of the guide screen (layout fragment_webview). */
public final class FragmentWebviewBinding implements D0.a_2 {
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
		int id = R.id.offline_view;
		View offlineView = Z_2.o(view, id);
		if (offlineView != null) {
			id = R.id.safe_area;
			View safeArea = Z_2.o(view, id);
			if (safeArea != null) {
				id = R.id.web_view;
				WebView webView = Z_2.o(view, id);
				if (webView != null) {
					return new FragmentWebviewBinding((ConstraintLayout) view, safeArea, webView, offlineView);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public View a() {
		return root;
	}
}
