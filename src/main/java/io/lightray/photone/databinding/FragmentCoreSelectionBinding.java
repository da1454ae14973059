/*
 * Keeps the core selection screen's views as fields, among them the buttons for choosing the light
 * sensor or the camera, so the screen reads them without searching the tree; getRoot hands back
 * the layout the screen shows.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the core selection screen (layout fragment_core_selection). */
public final class FragmentCoreSelectionBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView alsButton;
	public final TextView camButton;
	public final View laterButton;
	public final View closeButton;
	public final View safeArea;
	public final TextView bodyText;
	public final View divider;
	public final TextView sessionText;
	public final TextView titleText;

	/**
	 * Arguments map to fields in declaration order; laterButton, closeButton and safeArea are all
	 * plain Views next to each other, so swapping them still compiles but binds the wrong views.
	 */
	public FragmentCoreSelectionBinding(ConstraintLayout root, TextView alsButton, TextView camButton, View laterButton, View closeButton, View safeArea, TextView bodyText, View divider, TextView sessionText, TextView titleText) {
		this.root = root;
		this.alsButton = alsButton;
		this.camButton = camButton;
		this.laterButton = laterButton;
		this.closeButton = closeButton;
		this.safeArea = safeArea;
		this.bodyText = bodyText;
		this.divider = divider;
		this.sessionText = sessionText;
		this.titleText = titleText;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
