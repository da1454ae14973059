/*
 * Keeps a measurement page's view binding beside the RecyclerView holder, so the adapter can reach
 * the page's views without looking them up again.
 */
package app.onboarding;

import androidx.recyclerview.widget.RecyclerView;

import databinding.MeasurementContentViewBinding;

/** Holds one measurement page's binding. */
public final class MeasurementViewHolder extends RecyclerView.ViewHolder {
	public final MeasurementContentViewBinding binding;

	public MeasurementViewHolder(MeasurementContentViewBinding binding) {
		super(binding.root);
		this.binding = binding;
	}
}
