package helpers

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.camera.CameraMeasurement
import app.camera.Cameras
import app.camera.model.ColorTemperatureMode
import app.camera.model.LightSourceType
import app.camera.state.LightController
import calibration.CalibrationSupport
import app.main.helpers.showFoldWarningTooltip
import app.onboarding.MainFragmentClickListener
import app.onboarding.MainFragmentHandler
import app.onboarding.OnboardingUtils
import app.onboarding.state.OnboardingReason
import app.platform.FoldState
import app.platform.FoldStateValue
import app.preferences.PreferenceKeys
import app.sensor.CameraMode
import app.storage.AppPreferences
import catalog.LightSourceItems
import io.lightray.photone.main.view.MainFragment
import java.util.concurrent.TimeUnit

/** The main screen's reactions to the light controller: each is one case of MainFragmentHandler. */
fun MainFragment.handleSensorSwitched() {
    MainFragmentHandler(this, 1).invoke(Unit)
}

fun MainFragment.handleALSPeaking() {
    MainFragmentHandler(this, 2).invoke(true)
}

fun MainFragment.hideALSPeaking() {
    MainFragmentHandler(this, 2).invoke(false)
}

fun MainFragment.updateIcon(bitmap: Bitmap) {
    MainFragmentHandler(this, 3).invoke(bitmap)
}

fun MainFragment.handleRemainingSampleUpdate(tick: Int) {
    MainFragmentHandler(this, 4).invoke(tick)
}

fun MainFragment.handleDiffuserChanged(tilt: Float) {
    MainFragmentHandler(this, 6).invoke(tilt)
}

/** The help button runs the onboarding tour again from its first step. */
fun MainFragment.showOnboarding() {
    OnboardingUtils.showOnboardingStep(this, OnboardingReason.WHY_FRONTCAM)
}

fun MainFragment.hideOnboarding() {
    OnboardingUtils.finishOnboarding(this)
}

/** The fold warning applies only while a foldable phone is closed. */
fun MainFragment.maybeShowFoldWarningTooltip() {
    if (FoldState.state == FoldStateValue.FOLD_CLOSED) {
        showFoldWarningTooltip()
    }
}

fun MainFragment.showSettings() {
    MainFragmentClickListener(this, 0).onClick(binding.settingsButton)
}

/** Only the measurement shows: the controls hide until the close button brings them back. */
fun MainFragment.showFullscreenMeasurement() {
    binding.mainControls.visibility = View.GONE
    binding.sideControls.visibility = View.GONE
    binding.closeButton.visibility = View.VISIBLE
}

fun MainFragment.returnToApp() {
    binding.mainControls.visibility = View.VISIBLE
    binding.sideControls.visibility = View.VISIBLE
    binding.closeButton.visibility = View.GONE
}

/** Activates the next light source in the list that can be used without buying it. */
fun MainFragment.nextLightSource() {
    val items = LightSourceItems.viewModels
    val current = items.indexOf(LightSourceItems.find(LightController.lightSource))
    for (step in 1 until items.size) {
        val item = items[(current + step) % items.size]
        if (item.requiresPurchase.value != true) {
            LightController.setLightSource(item.lightSource)
            binding.lightSourceIcon.setImageDrawable(item.drawable)
            return
        }
    }
}

/**
 * After a calibration, the camera measures under the light source its intensity scale was set
 * for, so that light source becomes the active one.
 */
fun MainFragment.autoSwitchLightSource() {
    if (LightController.getActiveSensorType() != CameraMode.CAM) return
    val name = AppPreferences.appPreferences.getString(PreferenceKeys.CAM_CALIBRATION_LIGHT_SOURCE.name, null) ?: return
    val calibrated = LightSourceType.values().firstOrNull { it.name == name } ?: return
    if (calibrated != LightController.lightSource) {
        LightController.setLightSource(calibrated)
        binding.lightSourceIcon.setImageDrawable(LightSourceItems.find(calibrated).drawable)
    }
}

/**
 * Sets up the front camera for measuring (and a second instance for colour temperature), once,
 * when the device calibration it measures with is loaded.
 */
fun MainFragment.setupCamera(activity: Activity) {
    if (Cameras.frontCamera == null || LightController.camera != null || !CalibrationSupport.isAvailable()) return
    LightController.camera = CameraMeasurement(LightController.measurementMode)
    LightController.cctCamera = CameraMeasurement(ColorTemperatureMode.CCT)
    // The camera core is available from now on.
    LightController.calibrating.value = true
    // A camera chosen before it was set up measures from now on.
    if (LightController.preferredSensor == CameraMode.CAM) LightController.activateSensor(CameraMode.CAM)
    LightController.updateAvailability()
    // The screens that follow the start (core selection first) look again, now with the camera core.
    LightController.sensorAvailable.value?.let { LightController.sensorAvailable.value = it }
}

private var measuringScheduled = false

/** Whether the device calibration was asked for in this process (once; a test starts it again). */
var calibrationRequested = false

/**
 * Starts measuring with the chosen sensor (the light sensor until one is chosen): the sensors
 * run, the readings are refreshed four times a second and recorded once a second.
 */
fun MainFragment.startMeasuring() {
    LightController.activateSensor(LightController.preferredSensor ?: CameraMode.ALS)
    LightController.updateAvailability()
    LightController.startSensors()
    // The device calibration the front camera measures with is loaded in the background, keyed by
    // the phone's model; its event (21) makes it available.
    if (Cameras.frontCamera != null && !calibrationRequested) {
        calibrationRequested = true
        // The camera is set up on the main thread once its calibration is loaded.
        val main = android.os.Handler(android.os.Looper.getMainLooper())
        val activity = requireActivity()
        Events.listen { event -> if (event.id == 21 && event.data != null) main.post { setupCamera(activity) }; null }
        app.camera.state.CalibrationManager.deviceEntryKey = device.DeviceInfo.normalizeModel(android.os.Build.MODEL)
        executors.TaskRunner.launch(app.camera.state.RemoteConfigFetchCoroutine(2, null))
    }
    if (!measuringScheduled) {
        measuringScheduled = true
        LightController.executor.scheduleAtFixedRate(LightController.primaryRunnable, 0, 250, TimeUnit.MILLISECONDS)
        LightController.executor.scheduleAtFixedRate(LightController.secondaryRunnable, 0, 1000, TimeUnit.MILLISECONDS)
    }
}
