/*
 * Holds the settings screen's views in public final fields, so code can reach each one without a
 * lookup. The constructor only stores what it is given, and nothing here finds views: bind hands
 * the root to SettingsBindingFunction.BIND_FUNCTION and casts what comes back. Five extra fields
 * are filled from parameters that are already stored, so each of those switches can be reached
 * under two names, and whatever is passed for one argument shows up in both. getRoot returns the
 * top ConstraintLayout, as the ViewBinding contract asks.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.main.tour.SettingsBindingFunction;

/**
 * The settings screen's binding as SettingsBindingFunction builds it. The listeners name the pro
 * switches recordingSwitch and flagM/B/C/DSwitch, the screen historyToggle, flagM/B/CToggle and
 * qaToggle: both names hold the same switch.
 */
public final class FragmentSettingsBinding implements ViewBinding {
	/**
	 * getRoot returns this view, so it should be the top of the layout the other fields were found
	 * in.
	 */
	public final ConstraintLayout root;
	public final ImageView debugMenu;
	/**
	 * The rows typed ItemBinding are nested bindings for an included row layout, not single views.
	 * Their own views are reached through ItemBinding's fields.
	 */
	public final ItemBinding aboutRow;
	public final SwitchMaterial intensityToggle;
	public final LinearLayout content;
	public final ItemBinding feedbackRow;
	public final ImageButton backButton;
	public final TextView appNameText;
	public final ConstraintLayout languageSelector;
	public final TextView languageName;
	public final ConstraintLayout customCalibration;
	public final SwitchMaterial flagBToggle;
	public final TextView statusText;
	public final TextView stringValue;
	/**
	 * A nested LightSourceDisplayBinding rather than a view. That class does not implement
	 * ViewBinding, so it has no getRoot of its own.
	 */
	public final LightSourceDisplayBinding lightSourceDisplay;
	public final ConstraintLayout coreSelector;
	public final TextView coreName;
	public final View coreDivider;
	public final SwitchMaterial flagCToggle;
	public final ItemBinding guideRow;
	public final ItemBinding tabSection;
	public final ItemBinding languageRow;
	public final ConstraintLayout modeSelector;
	public final TextView modeName;
	public final SwitchMaterial flagMToggle;
	public final SwitchMaterial historyToggle;
	public final ConstraintLayout proSettings;
	/**
	 * These five buttons are typed as plain View. Click listeners and visibility can be set
	 * directly, but anything more specific needs a cast.
	 */
	public final View primaryButton;
	public final View secondaryButton;
	public final View tertiaryButton;
	public final View quaternaryButton;
	public final View quinaryButton;
	public final View safeArea;
	public final SwitchMaterial qaToggle;
	public final TextView upgradeLink;
	public final ItemBinding rateRow;
	public final ItemBinding supportRow;
	public final TextView versionText;
	public final ItemBinding tourRow;
	/**
	 * Has no constructor parameter of its own: it is set from historyToggle at the end of the
	 * constructor, and the four flag switches after it work the same way.
	 */
	public final SwitchMaterial recordingSwitch;
	public final SwitchMaterial flagMSwitch;
	public final SwitchMaterial flagBSwitch;
	public final SwitchMaterial flagCSwitch;
	public final SwitchMaterial flagDSwitch;

	/**
	 * Takes 39 views by position. Many share a type, so swapping two arguments of the same type
	 * still compiles but binds the wrong view. Each argument is stored first, then five of them
	 * are copied into the alias fields.
	 */
	public FragmentSettingsBinding(ConstraintLayout root, ImageView debugMenu, ItemBinding aboutRow, SwitchMaterial intensityToggle, LinearLayout content, ItemBinding feedbackRow, ImageButton backButton, TextView appNameText, ConstraintLayout languageSelector, TextView languageName, ConstraintLayout customCalibration, SwitchMaterial flagBToggle, TextView statusText, TextView stringValue, LightSourceDisplayBinding lightSourceDisplay, ConstraintLayout coreSelector, TextView coreName, View coreDivider, SwitchMaterial flagCToggle, ItemBinding guideRow, ItemBinding tabSection, ItemBinding languageRow, ConstraintLayout modeSelector, TextView modeName, SwitchMaterial flagMToggle, SwitchMaterial historyToggle, ConstraintLayout proSettings, View primaryButton, View secondaryButton, View tertiaryButton, View quaternaryButton, View quinaryButton, View safeArea, SwitchMaterial qaToggle, TextView upgradeLink, ItemBinding rateRow, ItemBinding supportRow, TextView versionText, ItemBinding tourRow) {
		this.root = root;
		this.debugMenu = debugMenu;
		this.aboutRow = aboutRow;
		this.intensityToggle = intensityToggle;
		this.content = content;
		this.feedbackRow = feedbackRow;
		this.backButton = backButton;
		this.appNameText = appNameText;
		this.languageSelector = languageSelector;
		this.languageName = languageName;
		this.customCalibration = customCalibration;
		this.flagBToggle = flagBToggle;
		this.statusText = statusText;
		this.stringValue = stringValue;
		this.lightSourceDisplay = lightSourceDisplay;
		this.coreSelector = coreSelector;
		this.coreName = coreName;
		this.coreDivider = coreDivider;
		this.flagCToggle = flagCToggle;
		this.guideRow = guideRow;
		this.tabSection = tabSection;
		this.languageRow = languageRow;
		this.modeSelector = modeSelector;
		this.modeName = modeName;
		this.flagMToggle = flagMToggle;
		this.historyToggle = historyToggle;
		this.proSettings = proSettings;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.quaternaryButton = quaternaryButton;
		this.quinaryButton = quinaryButton;
		this.safeArea = safeArea;
		this.qaToggle = qaToggle;
		this.upgradeLink = upgradeLink;
		this.rateRow = rateRow;
		this.supportRow = supportRow;
		this.versionText = versionText;
		this.tourRow = tourRow;
		// The aliases copy the parameters as passed, so a null switch is null under both names.
		// flagDSwitch is paired with qaToggle, the one alias whose letter does not match its
		// screen name.
		this.recordingSwitch = historyToggle;
		this.flagMSwitch = flagMToggle;
		this.flagBSwitch = flagBToggle;
		this.flagCSwitch = flagCToggle;
		this.flagDSwitch = qaToggle;
	}

	/**
	 * The lookup is delegated to SettingsBindingFunction.BIND_FUNCTION, which returns an Object.
	 * If it returns anything other than a FragmentSettingsBinding, the cast here throws
	 * ClassCastException.
	 */
	public static FragmentSettingsBinding bind(View view) {
		return (FragmentSettingsBinding) SettingsBindingFunction.BIND_FUNCTION.invoke(view);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
