package actions;

import android.view.View;

import viewmodel.FragmentState;
import viewmodel.MeasurementPageViewModel;

/** Taps on a measurement page's card (4) or its history (5): the info card about that measurement opens. */
public final class ActionListener implements View.OnClickListener {
	public final Object owner;
	public final int kind;
	public final MeasurementPageViewModel page;

	public ActionListener(Object owner, int kind, MeasurementPageViewModel page) {
		this.owner = owner;
		this.kind = kind;
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		FragmentState state = page.fragment.viewModel;
		state.infoTitle = page.title;
		state.infoText = page.description;
		state.infoVisible.setValue(Boolean.TRUE);
	}
}
