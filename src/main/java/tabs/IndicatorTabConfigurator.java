/*
 * Configures each tab of an indicator row without text, giving it only a one-based content
 * description.
 */
package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Tabs that are the upgrade slides' page indicator (16): no text. */
public final class IndicatorTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final int kind;

	public IndicatorTabConfigurator(int kind) {
		this.kind = kind;
	}

	@Override
	public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
		// Position 0 is announced as "1", so screen readers count slides from one.
		tab.setContentDescription(String.valueOf(position + 1));
	}
}
