package app.view;

import catalog.LightSourceItems;
import io.lightray.photone.main.view.MainFragment;

/** After a light source is activated (25): the main screen's light-source icon shows it. */
public final class FragmentTask implements Runnable {
	public final MainFragment fragment;
	public final int kind;
	public final LightSourceItems.Item item;

	public FragmentTask(MainFragment fragment, int kind, LightSourceItems.Item item) {
		this.fragment = fragment;
		this.kind = kind;
		this.item = item;
	}

	@Override
	public void run() {
		if (fragment.get_binding() != null) {
			fragment.getBinding().lightSourceIcon.setImageDrawable(item.drawable);
		}
	}
}
