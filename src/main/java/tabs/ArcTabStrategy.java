package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.lightray.photone.R;

/** Names the main screen's tabs after their pages, in page order (PPFD, DLI, illuminance, CCT). */
public final class ArcTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		tab.setText(tab.parent.getResources().getStringArray(R.array.measurement_tabs)[position]);
	}
}
