/*
 * Holds the alert screen's views, each looked up once, so the screen reaches its title,
 * description, icon, buttons and safe area as fields instead of searching the view tree each time;
 * the root layout doubles as the binding's root view.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the alert screen (layout fragment_alert_screen). */
public final class FragmentAlertScreenBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView confirmButton;
	public final TextView descriptionText;
	public final ImageView iconView;
	public final TextView cancelText;
	public final TextView titleText;
	public final View closeButton;
	public final View safeArea;

	/**
	 * Views are stored exactly as given; nothing here checks them for null or that they sit under
	 * root.
	 */
	public FragmentAlertScreenBinding(ConstraintLayout root, TextView confirmButton, TextView descriptionText, ImageView iconView, TextView cancelText, TextView titleText, View closeButton, View safeArea) {
		this.root = root;
		this.confirmButton = confirmButton;
		this.descriptionText = descriptionText;
		this.iconView = iconView;
		this.cancelText = cancelText;
		this.titleText = titleText;
		this.closeButton = closeButton;
		this.safeArea = safeArea;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
