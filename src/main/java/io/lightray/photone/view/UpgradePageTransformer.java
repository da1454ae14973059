package io.lightray.photone.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Lets the neighbouring slides peek in: each page is moved towards the middle by the given offset in px. */
public final class UpgradePageTransformer implements ViewPager2.PageTransformer {
	public final float offset;

	public UpgradePageTransformer(float offset) {
		this.offset = offset;
	}

	@Override
	public void transformPage(View page, float position) {
		page.setTranslationX(-offset * position);
	}
}
