/*
 * Runs a paged calibration screen. onViewCreated picks the StepItem pages from the navigation
 * argument mode, gives them to a pager with tabs, and wires page-change, click and LiveData
 * observers that receive this fragment. The companion's isNextButtonEnabled decides from current
 * light readings whether a step may be left. Sensors run only between onResume and onPause. Any
 * countdown held in countdownListener is cancelled when the view is destroyed or when
 * dismissCountdown fades the overlay. getTitle and setInfoTexts are public helpers for the info
 * panel.
 */
package io.lightray.photone.calibration.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import calibration.CalibrationClickListener
import calibration.PagesAdapter
import calibration.CalibrationObserver
import calibration.UserCalibrationFragmentArgs
import com.google.android.material.tabs.TabLayoutMediator
import countdown.CountdownListener
import delegates.createSafeFlow
import device.DeviceInfo
import extensions.animateAlpha
import extensions.setRoundOutline
import factories.StepFactory
import io.lightray.photone.R
import io.lightray.photone.databinding.FragmentUserCalibrationBinding
import items.StepItem
import common.IntentLauncher
import app.camera.state.LightController
import measurement.MeasurementState
import mode.MeasurementMode
import model.DiffuserAction
import observers.StateObserver
import pager.PageCallback
import app.logging.ErrorReporter
import androidx.appcompat.content.res.AppCompatResources
import tabs.TabStrategy
import app.settings.ValidationException

class UserCalibrationFragment : Fragment(R.layout.fragment_user_calibration) {

    /**
     * Nullable binding tied to the view; it is null whenever the fragment has no view.
     */
    private val _binding by createSafeFlow { FragmentUserCalibrationBinding.bind(it) }

    /**
     * Reading binding without a view throws, so delayed callbacks that can outlive the view read
     * _binding instead, as dismissCountdown does.
     */
    val binding: FragmentUserCalibrationBinding
        get() = _binding!!

    private val args: UserCalibrationFragmentArgs by navArgs()
    /**
     * Set from outside this class and cancelled here in onDestroyView and dismissCountdown; while
     * it is null, both cancel calls do nothing.
     */
    var countdownListener: CountdownListener? = null

    companion object {
        /**
         * Steps 0 and 1 are always passable. Step 2 needs a lux reading above zero. Step 3 needs
         * more than 1.0 lux and no pending diffuser action, so 0.8 lux gives false. An unknown
         * step is reported and returns false instead of throwing.
         */
        fun isNextButtonEnabled(step: Int): Boolean {
            return when (step) {
                0 -> true
                1 -> true
                2 -> {
                    MeasurementState.getLux() > 0.0
                }
                3 -> {
                    val l = LightController.getLuxOrZero()
                    // Both conditions must hold; a bright reading with a diffuser action still
                    // pending keeps the button disabled.
                    l > 1.0 && LightController.getDiffuserAction() === DiffuserAction.DO_NOTHING
                }
                else -> {
                    ErrorReporter.report(
                        ValidationException("ERROR: Invalid step ${step} for getNextButtonEnabled!")
                    )
                    false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DeviceInfo.applyInsets(this, binding.safeArea)

        val factory = StepFactory(requireActivity(), viewLifecycleOwner)

        // "chart" builds four fixed pages from string resources, in the order intro, setup,
        // measurement and calibration; each page sets its own step flag. "meter" and any other
        // mode fall back to factory.buildSteps().
        val steps = when (args.mode) {
            "chart" -> listOf(
                StepItem(
                    factory.lifecycleOwner,
                    factory.context.getString(2131951739),
                    factory.context.getString(2131951724),
                    isIntroStep = true,
                    image = AppCompatResources.getDrawable(factory.context, 2131230863)
                ),
                StepItem(
                    factory.lifecycleOwner,
                    factory.context.getString(2131951741),
                    factory.context.getString(2131951742),
                    factory.context.getString(2131951740),
                    isSetupStep = true
                ),
                StepItem(
                    factory.lifecycleOwner,
                    factory.context.getString(2131951743),
                    factory.context.getString(2131951726),
                    factory.context.getString(2131951725),
                    isMeasurementStep = true
                ),
                StepItem(
                    factory.lifecycleOwner,
                    factory.context.getString(2131951825),
                    factory.context.getString(2131951727, factory.context.getString(2131951722)),
                    factory.context.getString(2131951745),
                    isCalibrationStep = true
                )
            )
            "meter" -> factory.buildSteps()
            else -> factory.buildSteps()
        }

        val adapter = PagesAdapter(
            0,
            steps
        )

        // The adapter must be set before TabLayoutMediator.attach below, because attach throws if
        // the ViewPager2 has no adapter yet.
        binding.viewPager.adapter = adapter

        // Swiping by touch
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        // Connecting tabs with ViewPager
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabStrategy(13)).attach()

        // Registering the page change callback
        binding.viewPager.registerOnPageChangeCallback(PageCallback(this, view))

        // Registering the OnClickListeners
        binding.cancelButton.setOnClickListener(CalibrationClickListener(this, 0))
        // One listener class serves every button here, told apart by its index: 0 cancel, 1
        // confirm, and below 2 help and 3 countdown overlay. The observers that follow are bound
        // to viewLifecycleOwner, so they stop when the view is destroyed, not the fragment.
        binding.confirmButton.setOnClickListener(CalibrationClickListener(this, 1))

        (MeasurementState.getLiveData() as LiveData<Double>).observe(
            viewLifecycleOwner,
            StateObserver(2, CalibrationObserver(this, 0))
        )
        (LightController.getSampleCount() as LiveData<Int>).observe(
            viewLifecycleOwner,
            StateObserver(2, CalibrationObserver(this, 1))
        )

        // Set rounded corners outline
        binding.overlayInfoView.setRoundOutline()

        binding.helpButton.setOnClickListener(CalibrationClickListener(this, 2))
        binding.countdownOverlay.setOnClickListener(CalibrationClickListener(this, 3))
    }

    /** The steps measure, so the sensors run while they show (the settings before them paused them). */
    override fun onResume() {
        super.onResume()
        LightController.startSensors()
    }

    /**
     * Pairs with onResume so the sensors stop whenever the screen is no longer in the foreground.
     */
    override fun onPause() {
        super.onPause()
        LightController.pauseSensors()
    }

    /** A countdown still running when the steps are left ends with them. */
    override fun onDestroyView() {
        super.onDestroyView()
        countdownListener?.cancel(null)
    }

    /**
     * In ILLUMINANCE mode the title is the current lux source's label; in every other mode it is
     * the illuminance-meter string, which is looked up in either case.
     */
    fun getTitle(): String {
        val illuminance = getString(R.string.sm16_illuminanceMeter)
        return if (MeasurementState.getMode() === MeasurementMode.ILLUMINANCE)
            LightController.getLuxSource().getLabel()
        else illuminance
    }

    /**
     * The four arguments fill the title, subtitle, description and help-button text, in that
     * order.
     */
    fun setInfoTexts(title: String, state: String, detail: String, helpButton: String) {
        binding.titleView.text = title
        binding.subtitleView.text = state
        binding.descriptionView.text = detail
        binding.helpButton.text = helpButton
    }

    fun dismissCountdown() {
        // A view faded to zero alpha still takes clicks, and the overlay has a click listener, so
        // it is also set to GONE once the 200 ms fade ends.
        binding.countdownOverlay.animateAlpha(0.0f, 200)
        IntentLauncher.runDelayed({
            // The screen may be left while the overlay fades: without its view there is nothing to hide.
            _binding?.countdownOverlay?.visibility = View.GONE
        }, 200)
        // The countdown is cancelled at once, not after the fade.
        countdownListener?.cancel(null)
    }
}
