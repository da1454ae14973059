/*
 * Finds every view of the developer mode layout under the inflated root and holds the results as
 * fields. bind is the way in: it looks the views up in a fixed order, fails at once with the
 * missing view's resource name if a lookup comes back null, and passes them, with the root cast to
 * ConstraintLayout, to the constructor, which stores them unchanged. getRoot then returns that
 * root.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.R;

/** View binding of layout fragment_developer_mode. */
public final class FragmentDeveloperModeBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final Button helpButton;
	public final View safeArea;
	public final Button settingsButton;
	public final View backgroundView;
	public final LinearLayout indicatorRow;
	public final TextView deviceNameText;
	public final TextView hiokiStatusText;
	public final View sensorIndicator;
	public final View secondaryIndicator;
	public final TabLayout sensorTabs;
	public final Button connectButton;
	public final Button resetButton;
	public final Button startButton;
	public final View overlayView;

	/**
	 * Parameter order must match the order bind passes the views in; several are plain Views, so a
	 * swap is not caught at compile time.
	 */
	public FragmentDeveloperModeBinding(ConstraintLayout root, Button helpButton, View safeArea, Button settingsButton, View backgroundView, LinearLayout indicatorRow, TextView deviceNameText, TextView hiokiStatusText, View sensorIndicator, View secondaryIndicator, TabLayout sensorTabs, Button connectButton, Button resetButton, Button startButton, View overlayView) {
		this.root = root;
		this.helpButton = helpButton;
		this.safeArea = safeArea;
		this.settingsButton = settingsButton;
		this.backgroundView = backgroundView;
		this.indicatorRow = indicatorRow;
		this.deviceNameText = deviceNameText;
		this.hiokiStatusText = hiokiStatusText;
		this.sensorIndicator = sensorIndicator;
		this.secondaryIndicator = secondaryIndicator;
		this.sensorTabs = sensorTabs;
		this.connectButton = connectButton;
		this.resetButton = resetButton;
		this.startButton = startButton;
		this.overlayView = overlayView;
	}

	@Override
	public View getRoot() {
		return root;
	}

	/**
	 * The view must be the layout's root ConstraintLayout; the cast at the end throws
	 * ClassCastException otherwise, and only after every child lookup has succeeded.
	 */
	public static FragmentDeveloperModeBinding bind(View view) {
		// findViewById searches the view and all its descendants and returns the first match, so a
		// duplicate ID elsewhere under the root could be taken instead.
		Button helpButton = view.findViewById(R.id.help_button);
		// Checks stop at the first missing view, so the exception names only that one even if
		// later ones are missing too.
		if (helpButton == null) throw missing(view, R.id.help_button);
		View safeArea = view.findViewById(R.id.safe_area);
		if (safeArea == null) throw missing(view, R.id.safe_area);
		Button settingsButton = view.findViewById(R.id.settings_button);
		if (settingsButton == null) throw missing(view, R.id.settings_button);
		View backgroundView = view.findViewById(R.id.background_view);
		if (backgroundView == null) throw missing(view, R.id.background_view);
		LinearLayout indicatorRow = view.findViewById(R.id.indicator_row);
		if (indicatorRow == null) throw missing(view, R.id.indicator_row);
		TextView deviceNameText = view.findViewById(R.id.device_name_text);
		if (deviceNameText == null) throw missing(view, R.id.device_name_text);
		TextView hiokiStatusText = view.findViewById(R.id.hioki_status_text);
		if (hiokiStatusText == null) throw missing(view, R.id.hioki_status_text);
		View sensorIndicator = view.findViewById(R.id.sensor_indicator);
		if (sensorIndicator == null) throw missing(view, R.id.sensor_indicator);
		View secondaryIndicator = view.findViewById(R.id.secondary_indicator);
		if (secondaryIndicator == null) throw missing(view, R.id.secondary_indicator);
		// The declared type is applied by an unchecked cast on assignment, so a view of another
		// class under this ID throws ClassCastException here.
		TabLayout sensorTabs = view.findViewById(R.id.sensor_tabs);
		if (sensorTabs == null) throw missing(view, R.id.sensor_tabs);
		Button connectButton = view.findViewById(R.id.connect_button);
		if (connectButton == null) throw missing(view, R.id.connect_button);
		Button resetButton = view.findViewById(R.id.reset_button);
		if (resetButton == null) throw missing(view, R.id.reset_button);
		Button startButton = view.findViewById(R.id.start_button);
		if (startButton == null) throw missing(view, R.id.start_button);
		View overlayView = view.findViewById(R.id.overlay_view);
		if (overlayView == null) throw missing(view, R.id.overlay_view);
		return new FragmentDeveloperModeBinding((ConstraintLayout) view, helpButton, safeArea, settingsButton, backgroundView, indicatorRow, deviceNameText, hiokiStatusText, sensorIndicator, secondaryIndicator, sensorTabs, connectButton, resetButton, startButton, overlayView);
	}

	/**
	 * Returns the exception instead of throwing it, so each caller writes throw and the compiler
	 * sees that branch end. getResourceName yields package, type and entry, such as a name ending
	 * in id/reset_button.
	 */
	private static NullPointerException missing(View view, int id) {
		return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
}
