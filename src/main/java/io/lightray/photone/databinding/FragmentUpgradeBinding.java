/*
 * Finds every view of the upgrade screen once, when bind is called, and keeps them in public final
 * fields. bind casts the given view to ConstraintLayout. The private constructor then looks each
 * child up by id under it with required, and wraps the three plan rows in UpgradePlanBinding so
 * that each row's name and price texts are found too. Because the constructor is private, bind is
 * the only way to create this binding. Views added to the layout later are not picked up.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of the upgrade screen (layout fragment_upgrade). */
public final class FragmentUpgradeBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View safeArea;
	public final ViewPager2 pager;
	/**
	 * Found by the id tab_layout, not an id matching the field name, so search the layout for
	 * tab_layout when changing it.
	 */
	public final TabLayout pageIndicator;
	public final UpgradePlanBinding yearlyPlan;
	public final UpgradePlanBinding monthlyPlan;
	public final UpgradePlanBinding lifetimePlan;
	public final TextView saveOnYearlyLabel;
	public final View closeButton;
	public final View continueButton;
	public final View restoreButton;
	public final View termsButton;

	private FragmentUpgradeBinding(ConstraintLayout root) {
		this.root = root;
		this.safeArea = required(root, R.id.safe_area);
		this.pager = required(root, R.id.pager);
		this.pageIndicator = required(root, R.id.tab_layout);
		// Each plan row is found first and then passed to UpgradePlanBinding.bind. That method
		// looks up the row's title and message with plain findViewById.
		this.yearlyPlan = UpgradePlanBinding.bind(required(root, R.id.yearly_plan));
		this.monthlyPlan = UpgradePlanBinding.bind(required(root, R.id.monthly_plan));
		this.lifetimePlan = UpgradePlanBinding.bind(required(root, R.id.lifetime_plan));
		this.saveOnYearlyLabel = required(root, R.id.save_on_yearly_label);
		this.closeButton = required(root, R.id.close_button);
		this.continueButton = required(root, R.id.continue_button);
		this.restoreButton = required(root, R.id.restore_button);
		this.termsButton = required(root, R.id.terms_button);
	}

	public static FragmentUpgradeBinding bind(View view) {
		return new FragmentUpgradeBinding((ConstraintLayout) view);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
