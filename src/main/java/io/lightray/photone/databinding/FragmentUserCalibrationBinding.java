/*
 * Finds the calibration screen's views once, when bind is called, and keeps them in public final
 * fields. bind passes the view straight to the private constructor. The constructor casts the view
 * to ConstraintLayout for root, then looks each child up by id under it with required. Because the
 * constructor is private, bind is the only way to create this binding, and getRoot returns the
 * same view bind was given.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of layout fragment_user_calibration: the steps' pager and tabs, the step's texts, the buttons and the countdown overlay. */
public final class FragmentUserCalibrationBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View safeArea;
	public final ViewPager2 viewPager;
	public final TabLayout tabLayout;
	public final Button cancelButton;
	public final Button confirmButton;
	public final View overlayInfoView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView descriptionView;
	public final Button helpButton;
	public final TextView countdownOverlay;

	private FragmentUserCalibrationBinding(View root) {
		// The cast comes first, so a root that is not a ConstraintLayout fails with
		// ClassCastException before any child is searched. The lookups below use the parameter
		// without the cast.
		this.root = (ConstraintLayout) root;
		this.safeArea = required(root, R.id.safe_area);
		this.viewPager = required(root, R.id.view_pager);
		this.tabLayout = required(root, R.id.tab_layout);
		this.cancelButton = required(root, R.id.cancel_button);
		this.confirmButton = required(root, R.id.confirm_button);
		this.overlayInfoView = required(root, R.id.overlay_info_view);
		this.titleView = required(root, R.id.title_view);
		this.subtitleView = required(root, R.id.subtitle_view);
		this.descriptionView = required(root, R.id.description_view);
		this.helpButton = required(root, R.id.help_button);
		this.countdownOverlay = required(root, R.id.countdown_overlay);
	}

	public static FragmentUserCalibrationBinding bind(View view) {
		return new FragmentUserCalibrationBinding(view);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
