/*
 * Acts as a two-argument function object bound to a MeasurementAdapter, and its kind selects the
 * name it reports and the branch of update that runs. When invoked with a page model and its
 * binding, update observes that page's live reading under the lifecycle of the holder's current
 * bind. For every kind except 1, update then shows the measurement area and observes the maximum
 * or average values while LightController.recording is set; otherwise it hands the binding to the
 * adapter's unbindObservers. Because everything is registered under pageOwner, all of these
 * observers end when the holder is bound again.
 */
package app.onboarding

import analytics.AnalyticsTracker
import android.view.View
import app.camera.state.LightController
import databinding.MeasurementContentViewBinding
import io.lightray.photone.app.Photone
import kotlin.jvm.internal.FunctionReferenceImpl
import app.observer.ObserverAdapter
import androidx.constraintlayout.widget.ConstraintSet
import model.LuxSource
import viewmodel.MeasurementPageViewModel

class MeasurementObserver(
    val kind: Int,
    owner: Any?,
) : FunctionReferenceImpl(
    2,
    owner,
    MeasurementAdapter::class.java,
    when (kind) {
        1 -> "showDli"
        2 -> "showIlluminance"
        3 -> "showPpfd"
        else -> "showCct"
    },
    when (kind) {
        1 -> "showDli(Lio/lightray/photone/main/viewmodel/MeasurementPageViewModel;Lio/lightray/photone/databinding/MeasurementContentViewBinding;)V"
        2 -> "showIlluminance(Lio/lightray/photone/main/viewmodel/MeasurementPageViewModel;Lio/lightray/photone/databinding/MeasurementContentViewBinding;)V"
        3 -> "showPpfd(Lio/lightray/photone/main/viewmodel/MeasurementPageViewModel;Lio/lightray/photone/databinding/MeasurementContentViewBinding;)V"
        else -> "showCct(Lio/lightray/photone/main/viewmodel/MeasurementPageViewModel;Lio/lightray/photone/databinding/MeasurementContentViewBinding;)V"
    },
    0,
), (MeasurementPageViewModel, MeasurementContentViewBinding) -> Any? {
    override fun invoke(pageViewModel: MeasurementPageViewModel, binding: MeasurementContentViewBinding) {
        update(pageViewModel, binding)
    }

    fun update(pageViewModel: MeasurementPageViewModel, binding: MeasurementContentViewBinding) {
        // receiver is the owner given to the constructor. It must be a MeasurementAdapter, or the
        // cast below throws.
        val owner = receiver
        val adapter = owner as MeasurementAdapter
        // Observers are registered under the current bind's lifecycle, so they end when the holder
        // is bound again. A binding that was never bound falls back to the screen's owner.
        val lifecycleOwner = adapter.pageOwner(binding)

        // Kinds 0, 1 and 2 pick their own branches; 3 and any other kind run the last (ppfd)
        // branch.
        when (kind) {
        0 -> {
            binding.valueLabel.text = pageViewModel.unit
            LightController.colorTemperature.observe(lifecycleOwner, ObserverAdapter(6, ControlUpdateAction(adapter, binding, 5)))

            // While recording, the card shows only the value row: the divider and unit row are
            // hidden, and the value row is pinned to the top of the measurement layout.
            if (LightController.recording) {
                val constraintLayout = binding.measurementLayout
                constraintLayout.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.unitRow.visibility = View.GONE

                // Re-anchor the value row to the measurement layout.
                val constraintSet = ConstraintSet()
                // clone copies the layout's current child constraints, so applyTo changes only the
                // value row's top link.
                constraintSet.clone(constraintLayout)
                val valueRowId = binding.valueRow.id
                val layoutId = constraintLayout.id
                constraintSet.connect(valueRowId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP)
                constraintSet.applyTo(constraintLayout)
                constraintLayout.setConstraintSet(null)
                constraintLayout.requestLayout()

                LightController.averageColorTemperature.observe(lifecycleOwner, ObserverAdapter(6, OnboardingTextBinder(binding, 7)))
            } else {
                // When not recording, the measurement area is hidden and this bind's statistics
                // observers are removed.
                adapter.unbindObservers(pageViewModel, binding)
            }
        }
        1 -> {
            // DLI shows its chart and follows only dli; it has no recording branch.
            binding.chartLayout.visibility = View.VISIBLE
            LightController.dli.observe(
                lifecycleOwner,
                ObserverAdapter(6, ControlUpdateAction(adapter, binding, 0)),
            )
        }
        2 -> {
            // Example: with LUX, the label comes from LUX's labelRes, lux is followed, and this
            // bind's footCandles observers are removed. Any other source does the reverse with the
            // foot-candle values.
            val mode = LightController.luxSource
            Photone.instanceRef
            binding.valueLabel.text =
                Photone.getAppContext().getString(mode.labelRes)
            val constraintLayout = binding.measurementLayout
            if (mode == LuxSource.LUX) {
                // Removing the other unit's observers first means the page follows only one unit
                // after the source changes.
                LightController.footCandles.removeObservers(lifecycleOwner)
                LightController.lux.observe(
                    lifecycleOwner,
                    ObserverAdapter(6, ControlUpdateAction(adapter, binding, 4)),
                )
                if (LightController.recording) {
                    constraintLayout.visibility = View.VISIBLE
                    LightController.maxLux.observe(
                        lifecycleOwner,
                        ObserverAdapter(6, OnboardingTextBinder(binding, 5)),
                    )
                    LightController.averageLux.observe(
                        lifecycleOwner,
                        ObserverAdapter(6, OnboardingTextBinder(binding, 6)),
                    )
                } else {
                    adapter.unbindObservers(pageViewModel, binding)
                }
            } else {
                LightController.lux.removeObservers(lifecycleOwner)
                LightController.footCandles.observe(
                    lifecycleOwner,
                    ObserverAdapter(6, ControlUpdateAction(adapter, binding, 2)),
                )
                if (LightController.recording) {
                    constraintLayout.visibility = View.VISIBLE
                    LightController.maxFootCandles.observe(
                        lifecycleOwner,
                        ObserverAdapter(6, OnboardingTextBinder(binding, 3)),
                    )
                    LightController.averageFootCandles.observe(
                        lifecycleOwner,
                        ObserverAdapter(6, OnboardingTextBinder(binding, 4)),
                    )
                } else {
                    adapter.unbindObservers(pageViewModel, binding)
                }
            }
        }
        else -> {
            // PPFD follows ppfd and, while recording, also its maximum and average.
            LightController.ppfd.observe(lifecycleOwner, ObserverAdapter(6, ControlUpdateAction(adapter, binding, 1)))
            if (LightController.recording) {
                binding.measurementLayout.visibility = View.VISIBLE
                LightController.maxPpfd.observe(lifecycleOwner, ObserverAdapter(6, OnboardingTextBinder(binding, 1)))
                LightController.averagePpfd.observe(lifecycleOwner, ObserverAdapter(6, OnboardingTextBinder(binding, 2)))
            } else {
                adapter.unbindObservers(pageViewModel, binding)
            }
        }
        }
    }
}
