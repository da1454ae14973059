/*
 * Holds the main screen's views as fields so the fragment and its helpers reach them by name, such
 * as the pager the swipe listener turns and the controls the fullscreen view hides. bind hands the
 * inflated view to MainBindingFunction.binder and casts the result back, leaving the lookup of
 * views to that function. The shorter constructor takes 36 views and looks up the other 20 under
 * the root before delegating; the full constructor stores all 56 unchanged, and getRoot returns
 * the layout root.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import app.onboarding.MainBindingFunction;
import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of layout fragment_main. */
public final class FragmentMainBinding implements ViewBinding {
	public final ConstraintLayout root;
	/**
	 * The same object as root; both names exist so code using either one reaches the layout root.
	 */
	public final ConstraintLayout rootView;
	public final FrameLayout crosshairsOverlayContainer;
	public final TextView statusLabel;
	public final ImageButton diffuserButton;
	public final ImageButton foldWarningButton;
	public final TextView headerView;
	public final TextView helpButton;
	public final ImageButton infoButton;
	public final ImageView levelIndicator;
	/**
	 * Shows the active light source's drawable; nextLightSource and autoSwitchLightSource set it
	 * whenever they change the source.
	 */
	public final ImageButton lightSourceIcon;
	public final ImageView lightSourceSelectionCircle;
	public final RecyclerView lightSourceSelectionView;
	public final TextView measurementInfoText;
	public final TextView measurementInfoTitle;
	public final CardView measurementInfoView;
	/**
	 * The light source pages; a sideways swipe on the touch area moves this pager one page forward
	 * or back from its current item.
	 */
	public final ViewPager2 lightSourcePager;
	public final TabLayout lightSourceTabs;
	public final ImageView selectedLightSourceView;
	public final ImageView menuButton;
	public final TextView onboardingActionButton;
	public final TextView onboardingSkipButton;
	public final LinearLayout onboardingViewBottom;
	public final ImageView onboardingViewBottomImage;
	public final TextView onboardingViewBottomLabel;
	public final LinearLayout onboardingViewTop;
	public final TextView onboardingViewTopHeading;
	public final TextView onboardingViewTopLabel;
	public final ImageView onboardingViewTopLowerImage;
	public final ImageView onboardingViewTopUpperImage;
	public final ImageButton peakingWarningButton;
	public final ShapeableImageView previewView;
	public final View safeArea;
	public final View screenDarkenView;
	public final View screenDarkenViewTop;
	/**
	 * Also handed as the clicked view when the settings are opened from code rather than by a tap.
	 */
	public final ImageButton settingsButton;
	public final ImageButton storeButton;
	/**
	 * From here to anchorView, the shorter constructor fills each field by looking it up under
	 * root instead of taking it as an argument.
	 */
	public final View mainActionView;
	/**
	 * mainControls and sideControls are hidden together for the fullscreen measurement and shown
	 * again on return, with closeButton toggled the opposite way.
	 */
	public final LinearLayout mainControls;
	public final ImageButton hintButton;
	public final ImageButton warningButton;
	public final FrameLayout infoLayout;
	public final View focusView;
	public final View touchArea;
	public final View scanOverlay;
	public final LinearLayout sensorStatus;
	public final ProgressBar progressBar;
	public final LinearLayout sideControls;
	public final Button alsButton;
	public final Button closeButton;
	public final Button doneButton;
	public final ImageButton nextButton;
	public final View altFocusView;
	public final View bottomAlignedView;
	public final View endAlignedView;
	public final FrameLayout lightSourceContainer;
	public final View anchorView;

	/**
	 * Stores each view in declaration order and also stores root as rootView; no view is checked
	 * for null here. With 56 parameters, many of the same type, an argument out of place compiles
	 * and binds the wrong view.
	 */
	public FragmentMainBinding(ConstraintLayout root, FrameLayout crosshairsOverlayContainer, TextView statusLabel, ImageButton diffuserButton, ImageButton foldWarningButton, TextView headerView, TextView helpButton, ImageButton infoButton, ImageView levelIndicator, ImageButton lightSourceIcon, ImageView lightSourceSelectionCircle, RecyclerView lightSourceSelectionView, TextView measurementInfoText, TextView measurementInfoTitle, CardView measurementInfoView, ViewPager2 lightSourcePager, TabLayout lightSourceTabs, ImageView selectedLightSourceView, ImageView menuButton, TextView onboardingActionButton, TextView onboardingSkipButton, LinearLayout onboardingViewBottom, ImageView onboardingViewBottomImage, TextView onboardingViewBottomLabel, LinearLayout onboardingViewTop, TextView onboardingViewTopHeading, TextView onboardingViewTopLabel, ImageView onboardingViewTopLowerImage, ImageView onboardingViewTopUpperImage, ImageButton peakingWarningButton, ShapeableImageView previewView, View safeArea, View screenDarkenView, View screenDarkenViewTop, ImageButton settingsButton, ImageButton storeButton, View mainActionView, LinearLayout mainControls, ImageButton hintButton, ImageButton warningButton, FrameLayout infoLayout, View focusView, View touchArea, View scanOverlay, LinearLayout sensorStatus, ProgressBar progressBar, LinearLayout sideControls, Button alsButton, Button closeButton, Button doneButton, ImageButton nextButton, View altFocusView, View bottomAlignedView, View endAlignedView, FrameLayout lightSourceContainer, View anchorView) {
		this.root = root;
		this.rootView = root;
		this.crosshairsOverlayContainer = crosshairsOverlayContainer;
		this.statusLabel = statusLabel;
		this.diffuserButton = diffuserButton;
		this.foldWarningButton = foldWarningButton;
		this.headerView = headerView;
		this.helpButton = helpButton;
		this.infoButton = infoButton;
		this.levelIndicator = levelIndicator;
		this.lightSourceIcon = lightSourceIcon;
		this.lightSourceSelectionCircle = lightSourceSelectionCircle;
		this.lightSourceSelectionView = lightSourceSelectionView;
		this.measurementInfoText = measurementInfoText;
		this.measurementInfoTitle = measurementInfoTitle;
		this.measurementInfoView = measurementInfoView;
		this.lightSourcePager = lightSourcePager;
		this.lightSourceTabs = lightSourceTabs;
		this.selectedLightSourceView = selectedLightSourceView;
		this.menuButton = menuButton;
		this.onboardingActionButton = onboardingActionButton;
		this.onboardingSkipButton = onboardingSkipButton;
		this.onboardingViewBottom = onboardingViewBottom;
		this.onboardingViewBottomImage = onboardingViewBottomImage;
		this.onboardingViewBottomLabel = onboardingViewBottomLabel;
		this.onboardingViewTop = onboardingViewTop;
		this.onboardingViewTopHeading = onboardingViewTopHeading;
		this.onboardingViewTopLabel = onboardingViewTopLabel;
		this.onboardingViewTopLowerImage = onboardingViewTopLowerImage;
		this.onboardingViewTopUpperImage = onboardingViewTopUpperImage;
		this.peakingWarningButton = peakingWarningButton;
		this.previewView = previewView;
		this.safeArea = safeArea;
		this.screenDarkenView = screenDarkenView;
		this.screenDarkenViewTop = screenDarkenViewTop;
		this.settingsButton = settingsButton;
		this.storeButton = storeButton;
		this.mainActionView = mainActionView;
		this.mainControls = mainControls;
		this.hintButton = hintButton;
		this.warningButton = warningButton;
		this.infoLayout = infoLayout;
		this.focusView = focusView;
		this.touchArea = touchArea;
		this.scanOverlay = scanOverlay;
		this.sensorStatus = sensorStatus;
		this.progressBar = progressBar;
		this.sideControls = sideControls;
		this.alsButton = alsButton;
		this.closeButton = closeButton;
		this.doneButton = doneButton;
		this.nextButton = nextButton;
		this.altFocusView = altFocusView;
		this.bottomAlignedView = bottomAlignedView;
		this.endAlignedView = endAlignedView;
		this.lightSourceContainer = lightSourceContainer;
		this.anchorView = anchorView;
	}

	@Override
	public View getRoot() {
		return root;
	}

	/**
	 * The binding MainBindingFunction builds from the views it looks up; the other views the main
	 * screen uses are found under the root.
	 */
	public FragmentMainBinding(ConstraintLayout root, FrameLayout crosshairsOverlayContainer, TextView statusLabel, ImageButton diffuserButton, ImageButton foldWarningButton, TextView headerView, TextView helpButton, ImageButton infoButton, ImageView levelIndicator, ImageButton lightSourceIcon, ImageView lightSourceSelectionCircle, RecyclerView lightSourceSelectionView, TextView measurementInfoText, TextView measurementInfoTitle, CardView measurementInfoView, ViewPager2 lightSourcePager, TabLayout lightSourceTabs, ImageView selectedLightSourceView, ImageView menuButton, TextView onboardingActionButton, TextView onboardingSkipButton, LinearLayout onboardingViewBottom, ImageView onboardingViewBottomImage, TextView onboardingViewBottomLabel, LinearLayout onboardingViewTop, TextView onboardingViewTopHeading, TextView onboardingViewTopLabel, ImageView onboardingViewTopLowerImage, ImageView onboardingViewTopUpperImage, ImageButton peakingWarningButton, ShapeableImageView previewView, View safeArea, View screenDarkenView, View screenDarkenViewTop, ImageButton settingsButton, ImageButton storeButton) {
		// Passes its 36 arguments through unchanged and appends the 20 looked-up views in the full
		// constructor's order. The lookups run while the argument list is evaluated, before any
		// field is set, so if one of them throws, no binding is built.
		this(root, crosshairsOverlayContainer, statusLabel, diffuserButton, foldWarningButton, headerView, helpButton, infoButton, levelIndicator, lightSourceIcon, lightSourceSelectionCircle, lightSourceSelectionView, measurementInfoText, measurementInfoTitle, measurementInfoView, lightSourcePager, lightSourceTabs, selectedLightSourceView, menuButton, onboardingActionButton, onboardingSkipButton, onboardingViewBottom, onboardingViewBottomImage, onboardingViewBottomLabel, onboardingViewTop, onboardingViewTopHeading, onboardingViewTopLabel, onboardingViewTopLowerImage, onboardingViewTopUpperImage, peakingWarningButton, previewView, safeArea, screenDarkenView, screenDarkenViewTop, settingsButton, storeButton,
				required(root, R.id.main_action_view), required(root, R.id.main_controls), required(root, R.id.hint_button), required(root, R.id.warning_button), required(root, R.id.info_layout),
				required(root, R.id.focus_view), required(root, R.id.touch_area), required(root, R.id.scan_overlay), required(root, R.id.sensor_status), required(root, R.id.progress_bar),
				required(root, R.id.side_controls), required(root, R.id.als_button), required(root, R.id.close_button), required(root, R.id.done_button), required(root, R.id.next_button),
				required(root, R.id.alt_focus_view), required(root, R.id.bottom_aligned_view), required(root, R.id.end_aligned_view), required(root, R.id.light_source_container), required(root, R.id.anchor_view));
	}

	/**
	 * Returns whatever binder builds for the view, cast to this class; if binder returns another
	 * type, the cast throws ClassCastException. Checking the view's type and children is left to
	 * binder.
	 */
	public static FragmentMainBinding bind(View view) {
		return (FragmentMainBinding) MainBindingFunction.binder.invoke(view);
	}
}
