/*
 * Binds the diffuser instructions layout: RequiredViews.find returns the five views in the order
 * their ids are given, and bind casts each position to its type. The page pager and its tab strip
 * come out as separate fields.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.R;

/** View binding of the diffuser instructions (layout fragment_diffuser_instructions). */
public final class DiffuserInstructionsBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final android.widget.TextView nextButton;
	public final ViewPager2 pager;
	public final View safeArea;
	public final View skipButton;
	public final TabLayout tabLayout;

	public DiffuserInstructionsBinding(ConstraintLayout root, android.widget.TextView nextButton, ViewPager2 pager, View safeArea, View skipButton, TabLayout tabLayout) {
		this.root = root;
		this.nextButton = nextButton;
		this.pager = pager;
		this.safeArea = safeArea;
		this.skipButton = skipButton;
		this.tabLayout = tabLayout;
	}

	public static DiffuserInstructionsBinding bind(View view) {
		// Indices follow the id order (0 next_button through 4 tab_layout), so reordering the ids
		// means reordering the casts.
		View[] views = app.bindings.RequiredViews.find(view, R.id.next_button, R.id.pager, R.id.safe_area, R.id.skip_button, R.id.tab_layout);
		// A view whose id exists but with another class fails here with ClassCastException.
		return new DiffuserInstructionsBinding((ConstraintLayout) view, (android.widget.TextView) views[0], (ViewPager2) views[1], views[2], views[3], (TabLayout) views[4]);
	}

	@Override
	public View getRoot() {
		return root;
	}
}
