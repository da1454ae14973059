/*
 * Holds the welcome screen's root, continue and skip buttons, headline and safe area in public
 * final fields. Nothing here finds views, and there is no bind, so whoever builds it must pass
 * every view. getRoot returns the root it was given.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the welcome screen (layout fragment_welcome). */
public final class FragmentWelcomeBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View continueButton;
	public final TextView headline;
	public final View safeArea;
	public final View skipButton;

	public FragmentWelcomeBinding(ConstraintLayout root, View continueButton, TextView headline, View safeArea, View skipButton) {
		this.root = root;
		this.continueButton = continueButton;
		this.headline = headline;
		this.safeArea = safeArea;
		this.skipButton = skipButton;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
