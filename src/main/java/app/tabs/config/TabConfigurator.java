package app.tabs.config;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Tabs that are page dots (14: the diffuser instructions): no text, only the selection shows. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final int kind;

	public TabConfigurator(int kind) {
		this.kind = kind;
	}

	@Override
	public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
		tab.setContentDescription(String.valueOf(position + 1));
	}
}
