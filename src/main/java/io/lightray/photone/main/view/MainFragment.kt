/*
 * Runs the main measuring screen: a snapping horizontal strip for choosing a light source, a pager
 * with one page per measurement mode linked to a tab strip, and buttons whose actions mostly live
 * in helper functions that take this fragment. onCreate registers the camera-permission launcher.
 * onViewCreated builds the view state, wires the clicks and observes LiveData from
 * LightController, DiffuserPosition and the view model against the view lifecycle. After the first
 * layout it either starts onboarding and measuring or moves to the welcome screen.
 * onViewStateRestored, which runs after onViewCreated, fills the pager, and the light-sensor
 * listener is dropped on pause and registered again on resume.
 */
package io.lightray.photone.main.view

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager2.widget.ViewPager2
import catalog.LightSourceItems
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import config.CameraSupport
import app.preferences.PreferenceKeys
import app.camera.state.LightController
import device.DeviceInfo
import gestures.SwipeTouchListener
import helpers.autoSwitchLightSource
import helpers.handleALSPeaking
import helpers.handleDiffuserChanged
import helpers.handleRemainingSampleUpdate
import helpers.handleSensorSwitched
import helpers.hideALSPeaking
import helpers.hideOnboarding
import app.main.helpers.hideTooltips
import helpers.maybeShowFoldWarningTooltip
import app.main.helpers.maybeShowInfoTooltip
import app.main.helpers.navigateSafely
import helpers.nextLightSource
import helpers.returnToApp
import helpers.setupCamera
import app.main.helpers.showAlsPeakingTooltip
import app.main.helpers.showDiffuserTooltipAndButton
import helpers.showFullscreenMeasurement
import helpers.showOnboarding
import helpers.showSettings
import helpers.startMeasuring
import helpers.updateIcon
import io.lightray.photone.R
import io.lightray.photone.app.Photone
import io.lightray.photone.databinding.FragmentMainBinding
import java.util.Locale
import java.util.Timer
import lightsource.LightSourceScrollListener
import lightsource.MainView
import mainscreen.MainFragmentActions
import app.onboarding.MeasurementAdapter
import app.onboarding.MainFragmentClickListener
import app.onboarding.MainFragmentHandler
import app.onboarding.state.OnboardingReason
import app.onboarding.state.OnboardingState
import app.onboarding.MainFragmentCameraPermissionCallback
import android.speech.tts.TextToSpeech
import services.TextToSpeechHolder
import mainscreen.checkPermissions
import app.onboarding.OnboardingUtils
import app.sensor.CameraMode
import app.camera.model.ColorTemperatureMode
import viewmodel.FragmentState
import viewmodel.MeasurementPageViewModel
import app.onboarding.state.FlowOutcome
import app.onboarding.state.OnboardingFlowState
import common.IntentLauncher
import androidx.appcompat.content.res.AppCompatResources
import calibration.PagesAdapter
import sensor.DiffuserPosition
import app.storage.AppPreferences as PreferenceStore
import tabs.ArcTabStrategy
import com.skydoves.balloon.Balloon
import app.lightsource.ui.LightSourceTransitions
import app.settings.AppPreferences

/**
 * Acts as the MainView and the MainFragmentActions for the imported helpers, so those helpers read
 * and change the fields and the binding declared here.
 */
class MainFragment : Fragment(R.layout.fragment_main), MainView, MainFragmentActions {

    /**
     * Null until onViewCreated assigns it; later code dereferences it with !!, so it must not be
     * read before the view is created.
     */
    @JvmField var viewModel: FragmentState? = null

    @JvmField var autoSwitchTimer: Timer? = null

    @JvmField var foldWarningTooltip: Balloon? = null
    @JvmField var peakingTooltip: Balloon? = null
    @JvmField var diffuserTooltip: Balloon? = null
    @JvmField var infoTooltip: Balloon? = null

    @JvmField var refreshTimer: Timer? = null
    /**
     * Assigned in onCreate, because activity-result launchers must be registered before the
     * fragment is started.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    val _binding by OnboardingUtils.viewBinding(this, FragmentMainBinding::bind)
    /**
     * Throws a NullPointerException whenever _binding is null, so it may only be read while the
     * view binding is available.
     */
    val binding get() = _binding!!

    @JvmField val screenLocation = IntArray(2)

    @JvmField var pendingPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback needs an attached activity: if activity is null, nothing runs, including
        // the tour step below.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            activity?.let {
                if (isGranted) {
                    // Tooltips are hidden only on a grant, but setupCamera below runs in both
                    // cases.
                    hideTooltips()
                }
                setupCamera(it)
                // The denial's toasts and the tour's next step (MainFragmentCameraPermissionCallback).
                MainFragmentCameraPermissionCallback(this).onActivityResult(isGranted)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops lux callbacks while paused; onResume registers again.
        DiffuserPosition.sensorManager.unregisterListener(DiffuserPosition.listener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so tooltips left open when the fragment was paused are cleared.
        hideTooltips()
        // Back from a pause with the view kept, the diffuser status follows the sensor again (a
        // listener registered already, as by onViewCreated, stays registered once).
        if (AppPreferences.isDiffuserSensorEnabled()) {
            DiffuserPosition.lightSensor?.let {
                DiffuserPosition.sensorManager.registerListener(DiffuserPosition.listener, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The camera is stopped only when IntentLauncher reports it is available; otherwise it
        // keeps its current state.
        if (IntentLauncher.isAvailable()) {
            LightController.stopCamera()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DeviceInfo.applyInsets(this, binding.safeArea)

        viewModel = FragmentState()
        // The engine that reads measurements aloud when AppPreferences.speakMeasurements is on.
        if (TextToSpeechHolder.tts == null) {
            // Created once with the application context and kept in the holder, so later views
            // reuse the same engine instead of building one per view; the null init listener means
            // no readiness callback is received.
            TextToSpeechHolder.tts = TextToSpeech(requireContext().applicationContext, null)
        }

        ValueAnimator.setFrameDelay(30)

        // Horizontal and not reversed, so the first light source sits at the left of the strip.
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.lightSourceSelectionView.layoutManager = layoutManager
        val adapter = PagesAdapter(this)
        binding.lightSourceSelectionView.adapter = adapter
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.lightSourceSelectionView)

        with(binding.lightSourceSelectionView) {
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(LightSourceScrollListener(snapHelper, this@MainFragment))
        }

        val displayMetrics = DeviceInfo.getDisplayMetrics(requireContext())
        // Gives the strip's item width in pixels: 96 dp multiplied by the density. Half of the
        // leftover screen width then pads each side, so the first and last items can snap to the
        // centre. For example, with a 1080 px screen at density 2.75, the item is 264 px and each
        // side gets 408 px of padding.
        val viewWidth = 96 * displayMetrics.density
        val padding = ((displayMetrics.widthPixels - viewWidth) / 2).toInt()
        binding.lightSourceSelectionView.setPadding(padding, 0, padding, 0)

        if (OnboardingFlowState.state == FlowOutcome.OPEN) {
            LightSourceTransitions.showLightSources(this, false)
        } else {
            // Shows only the active source's icon and hides the selector and its container,
            // instead of opening the selector.
            val activeSource = LightSourceItems.find(LightController.lightSource)

            binding.lightSourceIcon.setImageDrawable(activeSource.drawable)
            val displayMetrics = DeviceInfo.getDisplayMetrics(requireContext())
            // Converts the screen width to dp, subtracts 52 and halves the result. For example,
            // 1080 px at density 2.75 gives 392 (truncated from 392.7), then 340, then 170.
            LightSourceTransitions.lightSourceHeight = ((displayMetrics.widthPixels / displayMetrics.density).toInt() - 52) / 2
            LightSourceTransitions.setMarginEnd(this@MainFragment, LightSourceTransitions.lightSourceHeight)

            binding.lightSourceSelectionView.visibility = View.GONE
            binding.lightSourceContainer.visibility = View.GONE
        }

        if (AppPreferences.isDiffuserSensorEnabled()) {
            binding.sensorStatus.visibility = View.VISIBLE
            DiffuserPosition.lightSensor?.let {
                DiffuserPosition.sensorManager.registerListener(
                    DiffuserPosition.listener,
                    it,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
            (DiffuserPosition.luxLiveData as LiveData<Float>).observe(
                viewLifecycleOwner,
                Observer<Float> { handleDiffuserChanged(it) }
            )
        } else {
            binding.sensorStatus.visibility = View.GONE
            // With the diffuser sensor turned off, the status view is hidden and any earlier
            // listener registration is dropped.
            DiffuserPosition.sensorManager.unregisterListener(DiffuserPosition.listener)
        }

        binding.infoButton.setOnClickListener { maybeShowInfoTooltip() }
        binding.hintButton.setOnClickListener { maybeShowFoldWarningTooltip() }
        binding.warningButton.setOnClickListener { showAlsPeakingTooltip(this) }
        binding.lightSourceIcon.setOnClickListener { LightSourceTransitions.showLightSources(this, true) }
        binding.diffuserButton.setOnClickListener { showDiffuserTooltipAndButton(this) }
        binding.closeButton.setOnClickListener { returnToApp() }
        binding.nextButton.setOnClickListener { nextLightSource() }
        binding.touchArea.setOnTouchListener(SwipeTouchListener(this))
        binding.helpButton.setOnClickListener { showOnboarding() }
        binding.doneButton.setOnClickListener { hideOnboarding() }
        binding.settingsButton.setOnClickListener { showSettings() }
        binding.storeButton.setOnClickListener(MainFragmentClickListener(this, 4))
        binding.lightSourceSelectionCircle.setOnClickListener(MainFragmentClickListener(this, 5))
        binding.onboardingSkipButton.setOnClickListener(MainFragmentClickListener(this, 6))
        binding.onboardingActionButton.setOnClickListener(MainFragmentClickListener(this, 8))
        binding.peakingWarningButton.setOnClickListener(MainFragmentClickListener(this, 10))
        // There is no else branch, so when the flag is off the ALS button keeps whatever
        // visibility and click handling the layout gives it.
        if (AppPreferences.showAlsButton) {
            binding.alsButton.visibility = View.VISIBLE
            binding.alsButton.setOnClickListener { showFullscreenMeasurement() }
        }
        binding.lightSourceContainer.isClickable = true

        (viewModel!!.loading as LiveData<Boolean>).observe(viewLifecycleOwner, Observer<Boolean> { isLoading ->
            if (isLoading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        })

        // Each change of infoVisible is passed to a new MainFragmentHandler built with code 0.
        viewModel!!.infoVisible.observe(viewLifecycleOwner, Observer<Boolean> { MainFragmentHandler(this, 0).invoke(it) })
        binding.measurementInfoView.setOnClickListener(MainFragmentClickListener(this, 7))

        (LightController.sensorChanged as LiveData<Unit>).observe(
            viewLifecycleOwner,
            Observer<Unit> { handleSensorSwitched() }
        )

        (LightController.paused as LiveData<Boolean>).observe(viewLifecycleOwner, Observer<Boolean> { isPeaking ->
            if (isPeaking) {
                handleALSPeaking()
            } else {
                hideALSPeaking()
            }
        })

        (LightController.pendingSample as LiveData<Bitmap>).observe(
            viewLifecycleOwner,
            Observer<Bitmap> { updateIcon(it) }
        )

        // Once the sensor measures, the screens that follow the start open (MainFragmentHandler 5).
        (LightController.sensorAvailable as LiveData<Boolean>).observe(
            viewLifecycleOwner,
            Observer<Boolean> { MainFragmentHandler(this, 5).invoke(it) }
        )

        (LightController.measurementEvent as LiveData<Int>).observe(
            viewLifecycleOwner,
            Observer<Int> { handleRemainingSampleUpdate(it) }
        )

        (LightController.calibrating as LiveData<Boolean>).observe(viewLifecycleOwner, Observer<Boolean> { isActive ->
            if (!isActive) {
                autoSwitchLightSource()
            }
        })

        // Runs at once if the view is already laid out, otherwise after its next layout, so
        // display configuration and onboarding see measured view sizes.
        view.doOnLayout {
            if (AppPreferences.isOnboarded()) {
                DeviceInfo.configureDisplay(this)
                // For onboarded users the order is: display setup, permission check, onboarding,
                // then measuring, so measuring starts only after the earlier steps have run.
                checkPermissions()
                OnboardingUtils.startOnboarding(this)
                startMeasuring()
            } else {
                // Users who are not onboarded leave for the welcome screen, and none of the camera
                // or measuring setup runs.
                findNavController().navigateSafely(
                    ActionOnlyNavDirections(R.id.action_MainFragment_to_WelcomeFragment)
                )
            }
        }
    }

    /**
     * Runs after onViewCreated, so viewModel is already set when the adapter below dereferences
     * it; the four pages are rebuilt each time the view's state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val context = Photone.getAppContext()
        // One page per mode, in the order PPFD, DLI, illuminance, CCT. Each icon is loaded with
        // !!, so a missing drawable throws here.
        val tabs = arrayOf(
            MeasurementPageViewModel(
                this,
                ColorTemperatureMode.PPFD,
                title = context.getString(2131951844),
                detail = context.getString(2131951845),
                description = context.getString(2131951945),
                unit = context.getString(2131951941),
                label = context.getString(2131951696),
                icon = AppCompatResources.getDrawable(
                    Photone.getAppContext(),
                    2131230847
                )!!
            ),
            MeasurementPageViewModel(
                this,
                ColorTemperatureMode.DLI,
                title = context.getString(2131951831),
                detail = context.getString(2131951832),
                description = context.getString(2131951943),
                unit = context.getString(2131951939),
                label = context.getString(2131951696),
                icon = AppCompatResources.getDrawable(
                    Photone.getAppContext(),
                    2131230844
                )!!
            ),
            MeasurementPageViewModel(
                this,
                ColorTemperatureMode.ILLUMINANCE,
                title = context.getString(2131951838),
                detail = "",
                description = context.getString(2131951944),
                unit = context.getString(
                    2131951940,
                    Photone.getAppContext().getString(LightController.luxSource.labelRes)
                        .replaceFirstChar { it.titlecase(Locale.ROOT) }
                ),
                label = context.getString(2131951696),
                icon = AppCompatResources.getDrawable(
                    Photone.getAppContext(),
                    2131230845
                )!!
            ),
            MeasurementPageViewModel(
                this,
                ColorTemperatureMode.CCT,
                title = context.getString(2131951827),
                detail = context.getString(2131951839),
                description = context.getString(2131951942),
                unit = context.getString(2131951938),
                label = context.getString(2131951696),
                icon = AppCompatResources.getDrawable(
                    Photone.getAppContext(),
                    2131230846
                )!!
            )
        )

        binding.lightSourcePager.adapter = MeasurementAdapter(
            tabs.asList(),
            viewLifecycleOwner,
            viewModel!!
        )
        binding.lightSourcePager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The mediator links the tab strip to the pager, so selecting a tab and swiping a page
        // keep each other in step; ArcTabStrategy configures each tab.
        TabLayoutMediator(binding.lightSourceTabs, binding.lightSourcePager, ArcTabStrategy())
            .attach()
        // Jumps straight to the default tab without a scroll animation.
        binding.lightSourcePager.setCurrentItem(CameraSupport.defaultTab, false)
        binding.lightSourceTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The pages are the measurement modes in their id order: the sensors measure the one shown.
                LightController.setLightMode(ColorTemperatureMode.fromId(tab!!.position))
                // The tour goes on once the user has turned to another measurement.
                if (OnboardingState.reason == OnboardingReason.SWIPE_TO_CHANGE_MEASUREMENT) {
                    OnboardingUtils.showOnboardingStep(this@MainFragment, OnboardingReason.SELECT_LIGHT_SOURCE)
                }
                (binding.lightSourceTabs.getChildAt(0) as? ViewGroup)?.let {
                    it.getChildAt(tab!!.position).apply {
                        // Pivoting on the centre makes the tab grow in place rather than toward
                        // its top-left corner.
                        pivotX = (width / 2).toFloat()
                        pivotY = (height / 2).toFloat()
                        scaleX = 1f
                        scaleY = 1f
                        // The scale is reset to 1 now and set to 1.2 only when the tab is next
                        // laid out, so the enlarged size is applied after that layout pass.
                        doOnNextLayout {
                            scaleX = 1.2f
                            scaleY = 1.2f
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (binding.lightSourceTabs.getChildAt(0) as? ViewGroup)?.let {
                    // This mirrors onTabSelected: the tab keeps its 1.2 scale until its next
                    // layout, then returns to normal size.
                    it.getChildAt(tab!!.position).apply {
                        scaleX = 1.2f
                        scaleY = 1.2f
                        pivotX = (width / 2).toFloat()
                        pivotY = (height / 2).toFloat()
                        doOnNextLayout {
                            scaleX = 1.0f
                            scaleY = 1.0f
                        }
                    }
                }
            }

            // Reselecting the current tab changes neither the mode nor the scale.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    companion object {
        // Sets the stored ALS flag while the ambient light sensor is the active sensor.
        @JvmStatic
        fun markAlsUsed() {
            // Both conditions must hold; the flag is only ever set to true here and never cleared.
            if (AppPreferences.isAlsEnabled() && LightController.getActiveSensorType() == CameraMode.ALS) {
                // The preference is stored under the key's name.
                val key = PreferenceKeys.alsUsed
                val editor = PreferenceStore.appPreferences.edit()
                editor.putBoolean(key.name, true)
                editor.apply()
            }
        }
    }
}
