package io.lightray.photone.view;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.Analytics;

/** Counts the slides the user looks at on the upgrade screen. */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
	public final Context context;

	public PageChangeCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onPageSelected(int position) {
		Analytics.INSTANCE.trackScreenView("Upgrade slide " + (position + 1));
	}
}
