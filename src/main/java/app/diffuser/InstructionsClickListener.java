/*
 * Reads the pager's current page and page count at click time, so the buttons follow whatever
 * adapter the pager holds.
 */
package app.diffuser;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import device.DeviceInfo;
import io.lightray.photone.diffuser.DiffuserInstructionsFragment;

/** The instructions' buttons: next (0) turns the page, or finishes on the last one; skip (1) finishes. */
public final class InstructionsClickListener implements View.OnClickListener {
	public final DiffuserInstructionsFragment fragment;
	public final int button;

	public InstructionsClickListener(DiffuserInstructionsFragment fragment, int button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		ViewPager2 pager = fragment.getBinding().pager;
		// With 3 pages the last index is 2, so next on page 0 or 1 advances, while next on page 2
		// falls through to leaving, as does any skip tap.
		if (button == 0 && pager.getCurrentItem() < pager.getAdapter().getItemCount() - 1) {
			pager.setCurrentItem(pager.getCurrentItem() + 1);
		} else {
			DeviceInfo.navigateBack(fragment);
		}
	}
}
