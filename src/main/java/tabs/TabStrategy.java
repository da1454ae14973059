package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** The calibration steps' tabs (13): one untitled dot per step. */
public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
	public final int variant;

	public TabStrategy(int variant) {
		this.variant = variant;
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
	}
}
