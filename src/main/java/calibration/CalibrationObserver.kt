package calibration

import app.camera.state.LightController
import common.IntentLauncher
import io.lightray.photone.R
import io.lightray.photone.calibration.view.UserCalibrationFragment
import measurement.MeasurementState

/**
 * Follows the live illuminance (0) and the sample count (1) on the calibration steps: both show
 * in the step's state line, and a new reading decides again whether the step may go on.
 */
class CalibrationObserver(val fragment: UserCalibrationFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        val binding = fragment.binding
        binding.subtitleView.text = fragment.getString(
            R.string.calibration_live,
            IntentLauncher.formatNumber(MeasurementState.getLux()),
            LightController.getSampleCount().value as Int,
        )
        if (kind == 0) {
            binding.confirmButton.isEnabled = UserCalibrationFragment.isNextButtonEnabled(binding.viewPager.currentItem)
        }
    }
}
