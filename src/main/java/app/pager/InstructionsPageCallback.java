/*
 * Updates the instruction screen's buttons each time the pager selects a page, relabelling next
 * and hiding skip on the final page.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import io.lightray.photone.R;
import io.lightray.photone.diffuser.DiffuserInstructionsFragment;

/** On the last instruction page, next says done and skip has nothing left to skip. */
public final class InstructionsPageCallback extends ViewPager2.OnPageChangeCallback {
	public final DiffuserInstructionsFragment fragment;

	public InstructionsPageCallback(DiffuserInstructionsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		// A page change can arrive after the view is destroyed, and returning early keeps
		// getBinding from being used then.
		if (fragment.getView() == null) return;
		boolean last = position == fragment.getBinding().pager.getAdapter().getItemCount() - 1;
		fragment.getBinding().nextButton.setText(last ? R.string.button_done : R.string.button_next);
		// INVISIBLE rather than GONE keeps skip's space, so the layout doesn't shift on the last
		// page.
		fragment.getBinding().skipButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
	}
}
