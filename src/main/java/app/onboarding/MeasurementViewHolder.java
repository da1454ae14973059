package app.onboarding;

import databinding.MeasurementContentViewBinding;

/** Holds one measurement page's binding. */
public final class MeasurementViewHolder extends v0.d0_2 {
	public final MeasurementContentViewBinding binding;

	public MeasurementViewHolder(MeasurementContentViewBinding binding) {
		super(binding.root);
		this.binding = binding;
	}
}
