package app.onboarding

import android.view.View
import databinding.MeasurementContentViewBinding
import viewmodel.MeasurementPageViewModel

/**
 * Observes whether a page's measurement can be made (the camera for CCT, the sensor for the
 * others). When it can, the page's observer wires the readings; when it can't, the page shows its
 * icon, no value, and the way to learn why (the front-camera explanation for CCT, the guide for
 * the others).
 */
class MeasurementBinder(
    val binding: MeasurementContentViewBinding,
    val pageViewModel: MeasurementPageViewModel,
    val observer: (MeasurementPageViewModel, MeasurementContentViewBinding) -> Any?,
    val adapter: MeasurementAdapter,
    val isCct: Boolean,
) : (Boolean?) -> Unit {
    override fun invoke(available: Boolean?) {
        if (available == true) {
            binding.iconView.visibility = View.GONE
            binding.expandButton.visibility = View.GONE
            observer(pageViewModel, binding)
        } else {
            // Only this page's history rows hide; their observers stay until this bind's lifecycle
            // ends (MeasurementAdapter.PageLifecycle).
            binding.measurementLayout.visibility = View.GONE
            binding.measurementValueLabel.text = ""
            binding.iconView.visibility = View.VISIBLE
            binding.expandButton.visibility = if (isCct) View.VISIBLE else View.GONE
        }
    }
}
