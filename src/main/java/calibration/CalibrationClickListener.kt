package calibration

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.camera.state.LightController
import device.DeviceInfo
import io.lightray.photone.R
import io.lightray.photone.calibration.view.UserCalibrationFragment
import io.lightray.photone.models.Guide
import measurement.MeasurementState

/**
 * The calibration steps' buttons: cancel (0) leaves; confirm (1) goes on, keeps the reference
 * reading on the measurement step and, on the last step, scales the readings so the reading now
 * matches the reference (LightController.setIntensity) and goes back to the main screen; help (2)
 * opens the calibration guide; the countdown overlay (3) is tapped away.
 */
class CalibrationClickListener(val fragment: UserCalibrationFragment, val code: Int) : View.OnClickListener {
    /** The illuminance read on the measurement step. */
    var referenceLux = Double.NaN

    override fun onClick(view: View) {
        when (code) {
            0 -> DeviceInfo.navigateBack(fragment)
            1 -> {
                val pager = fragment.binding.viewPager
                val step = (pager.adapter as PagesAdapter).pages[pager.currentItem] as items.StepItem
                when {
                    step.isCalibrationStep -> {
                        // The readings are already scaled by any earlier calibration: the new scale replaces it.
                        val earlierScale = if (LightController.intensityScaleEnabled) LightController.intensityScale ?: 1.0 else 1.0
                        LightController.setIntensity(referenceLux / LightController.getLuxOrZero() * earlierScale, true)
                        // The settings show the day of the calibration, kept under the calibrated sensor's key.
                        app.storage.AppPreferences.appPreferences.edit()
                            .putLong(app.settings.AppPreferences.getDateKey().name, System.currentTimeMillis()).apply()
                        Toast.makeText(fragment.requireContext(), R.string.calibration_applied, Toast.LENGTH_SHORT).show()
                        fragment.findNavController().popBackStack(R.id.mainFragment, false)
                    }
                    else -> {
                        if (step.isMeasurementStep) referenceLux = MeasurementState.getLux()
                        pager.currentItem = pager.currentItem + 1
                    }
                }
            }
            2 -> fragment.findNavController().navigate(
                R.id.action_userCalibrationFragment_to_webviewFragment,
                Bundle().apply { putSerializable("initialGuide", Guide.CALIBRATE_PHOTONE) },
            )
            else -> fragment.dismissCountdown()
        }
    }
}
