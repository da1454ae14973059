/*
 * Builds the settings screen. onViewCreated fills the unit tabs, language picker, stored toggles,
 * action rows and version footer from LightController, AppPreferences and DeviceChecks, and
 * observes LightController.calibrating for as long as the view exists. Each control is wired to a
 * numbered listener object that receives this fragment. onActivityCreated runs after onViewCreated
 * and sets up the calibration card, stored date and string, intensity switch and light-source row.
 * updateSwitchLayout is public so it can be called again after that first setup. onResume applies
 * a colour temperature mode and onPause pauses the sensors, so sensor state follows whether the
 * screen is in the foreground.
 */
package io.lightray.photone.view

import config.CameraSupport
import io.lightray.photone.databinding.FragmentSettingsBinding
import app.storage.AppPreferences.appPreferences
import device.DeviceChecks
import app.language.appLanguage
import app.settings.viewBinding
import app.language.AppLanguage
import app.analytics.Analytics
import app.upsell.Globals
import app.settings.AppPreferences
import formatting.DateFormatter
import app.main.tour.GuideDirections
import app.main.tour.ProFeatureArgs
import app.main.tour.SettingsClickListener
import app.main.tour.SettingsSwitchListener
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import device.applyInsets
import app.main.helpers.navigateSafely
import app.main.helpers.setRoundOutline
import io.lightray.photone.R
import io.lightray.photone.models.Guide
import io.lightray.photone.models.ProFeatureKey
import app.observer.ObserverAdapter
import io.lightray.photone.app.AppInfo
import app.camera.state.LightController
import app.camera.model.ColorTemperatureMode
import model.LuxSource
import nav.DialogSpec

class SettingsFragment : Fragment(R.layout.fragment_settings) {
    private val _binding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * The getter asserts non-null with !!, so reading binding while the delegate yields null
     * throws a NullPointerException.
     */
    val binding: FragmentSettingsBinding
        get() = _binding!!

    @JvmField
    var initialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(binding.safeArea)

        Analytics.INSTANCE.logEvent("Settings displayed")

        // Measurement unit tabs
        binding.tabSection.root.setRoundOutline()
        binding.tabSection.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_section_reference))
        binding.tabSection.title.text = getString(R.string.settings_section_reference)
        // Exactly two tabs are added. Index 0 is labelled with the FC source and index 1 with LUX,
        // so only a luxSource.index of 0 or 1 matches one of them.
        binding.tabSection.tabs.addTab(binding.tabSection.tabs.newTab())
        binding.tabSection.tabs.addTab(binding.tabSection.tabs.newTab())
        binding.tabSection.tabs.getTabAt(0)?.text = LuxSource.FC.label
        binding.tabSection.tabs.getTabAt(1)?.text = LuxSource.LUX.label
        binding.tabSection.tabs.selectTab(binding.tabSection.tabs.getTabAt(LightController.luxSource.index), true)
        // The listener is attached after the initial selectTab, so restoring the stored unit does
        // not fire it as if the user had picked a tab.
        binding.tabSection.tabs.addOnTabSelectedListener(SettingsTabListener(1))

        binding.languageName.text = appLanguage.displayName
        binding.languageSelector.setRoundOutline()
        binding.languageSelector.setOnClickListener { findNavController().navigateSafely(DialogSpec(R.id.showLanguagePicker)) }

        // PRO Settings views
        binding.proSettings.setRoundOutline()
        // Each switch gets its stored state before its listener is attached below, so these
        // assignments do not trigger SettingsSwitchListener.
        binding.historyToggle.isChecked = LightController.recording
        binding.flagMToggle.isChecked = AppPreferences.getFlagM()
        binding.flagBToggle.isChecked = AppPreferences.flagB
        binding.flagCToggle.isChecked = AppPreferences.flagC
        binding.qaToggle.isChecked = AppPreferences.flagD

        binding.historyToggle.setOnCheckedChangeListener(SettingsSwitchListener(2, this))
        binding.flagMToggle.setOnCheckedChangeListener(SettingsSwitchListener(3, this))
        binding.flagBToggle.setOnCheckedChangeListener(SettingsSwitchListener(4, this))
        binding.flagCToggle.setOnCheckedChangeListener(SettingsSwitchListener(5, this))
        binding.qaToggle.setOnCheckedChangeListener(SettingsSwitchListener(6, this))

        binding.primaryButton.setOnClickListener(SettingsClickListener(this, 6))
        binding.secondaryButton.setOnClickListener(SettingsClickListener(this, 7))
        binding.tertiaryButton.setOnClickListener(SettingsClickListener(this, 8))
        binding.quaternaryButton.setOnClickListener(SettingsClickListener(this, 9))
        binding.quinaryButton.setOnClickListener(SettingsClickListener(this, 10))

        binding.guideRow.root.setRoundOutline()
        binding.guideRow.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_section_photo))
        binding.guideRow.title.text = getString(R.string.settings_row_guide)
        binding.guideRow.root.setOnClickListener(SettingsClickListener(this, 13))

        binding.supportRow.root.setRoundOutline()
        binding.supportRow.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_actions_support))
        binding.supportRow.title.text = getString(R.string.settings_row_support_us)
        binding.supportRow.root.setOnClickListener(SettingsClickListener(this, 3))
        binding.rateRow.root.setRoundOutline()
        binding.rateRow.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_actions_rate))
        binding.rateRow.title.text = getString(R.string.settings_row_rate)
        binding.rateRow.root.setOnClickListener(SettingsClickListener(this, 2))
        binding.feedbackRow.root.setRoundOutline()
        binding.feedbackRow.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_actions_feedack))
        binding.feedbackRow.title.text = getString(R.string.settings_row_feedback)
        binding.feedbackRow.root.setOnClickListener(SettingsClickListener(this, 14))
        // The translate row is set up only for a non-English app language. For AppLanguage.EN it
        // is removed from the layout with isGone and gets no click listener.
        if (appLanguage != AppLanguage.EN) {
            binding.languageRow.root.setRoundOutline()
            binding.languageRow.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_actions_translate))
            binding.languageRow.title.text = getString(R.string.settings_row_translate)
            binding.languageRow.root.setOnClickListener(SettingsClickListener(this, 1))
        } else {
            binding.languageRow.root.isGone = true
        }
        binding.tourRow.root.setRoundOutline()
        binding.tourRow.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_actions_retake_tour))
        binding.tourRow.title.text = getString(R.string.settings_row_retake_tour)
        binding.tourRow.root.setOnClickListener(SettingsClickListener(this, 5))

        (LightController.calibrating as LiveData<Boolean>).observe(
            viewLifecycleOwner,
            ObserverAdapter(9, SettingsCallback(6, this)),
        )

        binding.appNameText.text = getString(R.string.settings_app_name, AppInfo.appName)
        binding.versionText.text = getString(R.string.settings_version, "1.0.1")
        binding.versionText.setOnLongClickListener(SettingsLongClickListener(1, this))
        // The debug entry is visible only when DeviceChecks.isSupported is true, but its click
        // listener is attached in both cases.
        binding.debugMenu.isVisible = DeviceChecks.isSupported
        binding.debugMenu.setOnClickListener(SettingsClickListener(this, 12))
        // Non-pro users see the upgrade text and pro users see the pro-user text. Both cases send
        // clicks to the same listener index.
        binding.upgradeLink.text = getString(if (!DeviceChecks.isPro()) R.string.settings_upgrade_open else R.string.settings_pro_user_open)
        binding.upgradeLink.setOnClickListener(SettingsClickListener(this, 4))
        binding.backButton.setOnClickListener(SettingsClickListener(this, 0))
        binding.coreName.text = LightController.getActiveSensorType().label
        binding.coreSelector.setOnClickListener(SettingsClickListener(this, 15))
        binding.modeName.text = LightController.diffuser.name
        binding.modeSelector.setOnClickListener(SettingsClickListener(this, 11))
    }

    /**
     * This runs after onViewCreated, so binding and the views configured there are already
     * available.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The custom calibration card is shown only while LightController reports the default
        // intensity.
        binding.customCalibration.isVisible = LightController.isIntensityDefault()
        binding.statusText.text = DateFormatter.format(AppPreferences.getStoredDate())
        // The stored key's name is used as the preference key. A missing entry returns the empty
        // default, and the elvis operator turns a null result into an empty string too.
        binding.stringValue.text = appPreferences.getString(AppPreferences.getStoredKey().name, "") ?: ""
        binding.intensityToggle.isChecked = LightController.intensityScaleEnabled
        // As with the other switches, the stored state is set first, so attaching the listener
        // afterwards keeps that assignment from firing it.
        binding.intensityToggle.setOnCheckedChangeListener(SettingsSwitchListener(1, this))
        binding.customCalibration.setRoundOutline()
        binding.customCalibration.setOnClickListener {
            findNavController().navigateSafely(DialogSpec(R.id.action_settingsFragment_to_userCalibrationExplanationFragment))
        }

        binding.lightSourceDisplay.let {
            it.root.setRoundOutline()

            it.title.text = getString(R.string.settings_lightsource)
            it.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.icon_actions_source))

            it.toggle.isChecked = LightController.diffuserDetection
            // The argument is the inverse of the detection flag. With detection on, the status
            // icon is hidden and the toggle gets a 12dp end margin; with detection off, the icon
            // shows and the margin is 0.
            updateSwitchLayout(!LightController.diffuserDetection)

            // The listener is attached only after the toggle and layout reflect the stored
            // detection flag.
            it.toggle.setOnCheckedChangeListener(SettingsSwitchListener(0, this))
            it.root.setOnClickListener(SettingsClickListener(this, 16))
        }
    }

    /**
     * True shows statusIcon and removes the toggle's end margin. False hides the icon and leaves
     * 12dp of space after the toggle.
     */
    fun updateSwitchLayout(isChecked: Boolean) {
        binding.lightSourceDisplay.statusIcon.isVisible = isChecked
        val endMarginDp = if (!isChecked) 12 else 0
        // Converts dp to pixels using the display density, then truncates. At density 2.75, 12dp
        // gives 33.0 and so 33px, while 0dp stays 0.
        val endMarginPx =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                endMarginDp.toFloat(),
                requireContext().resources.displayMetrics,
            ).toInt()
        // The cast assumes the toggle's parent is a ConstraintLayout; any other parent throws
        // ClassCastException.
        val layoutParams = binding.lightSourceDisplay.toggle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginEnd = endMarginPx
        // Assigning layoutParams back requests a new layout. Changing marginEnd on the object
        // alone would not re-measure the view.
        binding.lightSourceDisplay.toggle.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // The mode with id CameraSupport.defaultTab is applied each time the fragment resumes, not
        // only on first display.
        LightController.applyMode(ColorTemperatureMode.fromId(CameraSupport.defaultTab))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so sensors are paused whenever the fragment leaves the foreground.
        LightController.pauseSensors()
    }

    fun openProSettingsGuide() {
        Globals.markShown()
        findNavController().navigateSafely(GuideDirections(Guide.PRO_SETTINGS))
    }

    fun launchUpgrade(key: ProFeatureKey) {
        findNavController().navigateSafely(ProFeatureArgs(key, null))
    }
}
