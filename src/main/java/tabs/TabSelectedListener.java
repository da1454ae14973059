package tabs;

import com.google.android.material.tabs.TabLayout;

import viewmodel.MeasurementPageViewModel;

/** The DLI page's photoperiod tabs (2): 12, 18 or 24 hours. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
	public final int kind;
	public final MeasurementPageViewModel page;

	public TabSelectedListener(int kind, MeasurementPageViewModel page) {
		this.kind = kind;
		this.page = page;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		MeasurementPageViewModel.setValue(12.0 + 6.0 * tab.getPosition());
	}

	/** Nothing to do: the next selection sets the hours. */
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	/** Nothing to do: the hours are already the tab's (the page reselects it when they change). */
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
}
