package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.camera.state.LightController
import calibration.PagesAdapter
import countdown.CountdownListener
import io.lightray.photone.R
import io.lightray.photone.calibration.view.UserCalibrationFragment
import items.StepItem

/**
 * A calibration step shown: its texts, whether it may go on, the confirm text of the last step,
 * and on the measurement step a fresh sample count and the countdown before it measures.
 */
class PageCallback(val fragment: UserCalibrationFragment, val view: View) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = fragment.binding
        val steps = (binding.viewPager.adapter as PagesAdapter).pages
        val step = steps[position] as StepItem
        fragment.setInfoTexts(fragment.getTitle(), step.title, step.description, fragment.getString(R.string.calibration_help))
        binding.confirmButton.isEnabled = UserCalibrationFragment.isNextButtonEnabled(position)
        binding.confirmButton.setText(if (position == steps.size - 1) R.string.calibration_apply else R.string.calibration_next)
        if (step.isMeasurementStep) {
            LightController.sampleCount.postValue(0)
            binding.countdownOverlay.visibility = View.VISIBLE
            binding.countdownOverlay.alpha = 1f
            fragment.countdownListener = CountdownListener(binding.countdownOverlay) { fragment.dismissCountdown() }.also { it.start() }
        }
    }
}
