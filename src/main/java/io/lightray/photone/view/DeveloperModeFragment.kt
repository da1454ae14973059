/*
 * Runs a developer screen that shows live light-sensor and connection status. When the view is
 * created it asks for any missing camera permissions, hides the overlay if the app may write
 * system settings, and shifts three indicator views by offsets chosen from the device model. It
 * also labels the two sensor tabs and ties observers on PhotoneConnect and LightController
 * LiveData to the view lifecycle. PhotoneConnect is started in onStart and refreshed on every
 * updateOverlay call. The companion keeps overlayVisible and builds a mode label, so both are
 * shared by every instance of this fragment.
 */
package io.lightray.photone.view

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.camera.params.CameraParams
import app.camera.CameraPermissions
import com.google.android.material.tabs.TabLayout
import device.DeviceChecks
import io.lightray.photone.R
import io.lightray.photone.databinding.FragmentDeveloperModeBinding
import analytics.AnalyticsTracker
import io.lightray.photone.services.PhotoneConnect
import io.lightray.photone.services.PhotoneConnectMessage
import io.lightray.photone.services.PhotoneConnectState
import app.camera.state.LightController
import meter.PermissionList
import app.camera.model.ColorTemperatureMode
import app.camera.Cameras
import app.onboarding.OnboardingUtils
import device.DeviceInfo
import app.analytics.Analytics

@SuppressLint("SetTextI18n", "MissingPermission")
class DeveloperModeFragment : Fragment(R.layout.fragment_developer_mode) {

    /**
     * Read this only through binding, whose getter asserts it is non-null, so using binding when
     * the delegate yields null throws.
     */
    val _binding by OnboardingUtils.viewBinding(this, FragmentDeveloperModeBinding::bind)
    var pendingRefresh = false
    var selectedMode = 1

    /**
     * Assigned in onCreate, so it is set by the time onViewCreated launches it.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    val modeItems = ArrayList<Any>()

    val cachedEntries = LinkedHashMap<Any, Any>()

    companion object {
        // Static and written only by updateOverlay, so it holds the most recent overlay state from
        // whichever instance last called it.
        var overlayVisible = false

        @JvmStatic
        fun getModeLabel(): String {
            // In ILLUMINANCE mode the label names luxSource instead of the mode. For example, it
            // gives "<luxSource name> (N/A)" when there is no active sensor type.
            val mode = LightController.measurementMode
            val displayMode =
                if (mode == ColorTemperatureMode.ILLUMINANCE) LightController.luxSource else mode

            val sourceName = LightController.getActiveSensorType()?.name ?: "N/A"
            return "${displayMode.name} (${sourceName})"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The permission result callback is empty, so whether the request succeeds changes nothing
        // here.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
        }
    }

    override fun onStart() {
        super.onStart()
        PhotoneConnect.start()
    }

    override fun onResume() {
        super.onResume()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // Clearing opening is posted to the controller's imageThread rather than set directly, so
        // it runs after work already queued there. Nothing happens if there is no camera or
        // controller.
        LightController.camera?.controller?.let { controller ->
            controller.imageThread.post { controller.opening = false }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        DeviceInfo.applyInsets(this, binding.safeArea)

        if (!CameraPermissions.isGranted()) {
            requestPermissionLauncher.launch(PermissionList.permissions)
        }

        // Passing 0.1 hides the overlay, because only exactly 0.0 makes it visible.
        if (Settings.System.canWrite(requireActivity().baseContext)) {
            updateOverlay(0.1)
        }

        (PhotoneConnect.messages as LiveData<PhotoneConnectMessage>).observe(viewLifecycleOwner) {
        }
        (PhotoneConnect.state as LiveData<PhotoneConnectState>).observe(viewLifecycleOwner) {
        }

        // Device-specific indicator positions, in dp
        var limitX = resources.configuration.screenWidthDp / 2
        // Offsets are in dp and converted to pixels below. Models not listed keep these defaults,
        // with X at half the screen width.
        var limitY = -10
        var limitZ = -10

        // Build.MODEL must match a branch string exactly. For "Pixel 3a", X is 68 and Z is 270,
        // while Y stays -10.
        when (android.os.Build.MODEL) {

            "Pixel 5" -> {
                limitX = 28
                limitZ = 166
            }

            "VOG-L29" -> {
                limitZ = 247
            }

            "Pixel 3a" -> {
                limitX = 68
                limitZ = 270
            }

            "SM-A525F" -> {
                limitZ = 154
            }

            "Nexus 5X" -> {
                limitX = 64
                limitZ = 266
            }

            "SM-G770F" -> {
                limitZ = 264
            }

            "SM-G781B" -> {
                limitY = 19
                limitZ = 130
            }

            "SM-G991B" -> {
                limitY = 15
            }

            "Mi MIX 3" -> {
                limitX = 142
                limitZ = 279
            }

        }

        // applyDimension turns dp into pixels using the display density, and toInt truncates. For
        // example, 68 dp at density 2.75 gives 187 px.
        binding.sensorIndicator.setLayoutParams(
            (binding.sensorIndicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    limitX.toFloat(),
                    requireContext().resources.displayMetrics
                ).toInt()
            }
        )

        binding.indicatorRow.setLayoutParams(
            (binding.indicatorRow.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    limitY.toFloat(),
                    requireContext().resources.displayMetrics
                ).toInt()
            }
        )

        binding.secondaryIndicator.setLayoutParams(
            (binding.secondaryIndicator.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    limitZ.toFloat(),
                    requireContext().resources.displayMetrics
                ).toInt()
            }
        )

        // Alpha 0 makes the background drawable fully transparent while the view still takes part
        // in layout.
        binding.backgroundView.background.alpha = 0

        // Throws if Cameras.frontCamera is null.
        binding.deviceNameText.text = Cameras.frontCamera!!.displayName

        binding.hiokiStatusText.text = "HIOKI N/A (build)"

        // --- Sensor Tabs ---
        binding.sensorTabs.addTab(binding.sensorTabs.newTab())
        binding.sensorTabs.addTab(binding.sensorTabs.newTab())

        // The tab order is fixed here: 0 is ALS and 1 is Cam. selectCurrentMode maps tabIndex to
        // these positions.
        binding.sensorTabs.getTabAt(0)?.setText("ALS")
        binding.sensorTabs.getTabAt(1)?.setText("Cam")

        binding.sensorTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // --- LightController LiveData Observers ---
        (LightController.lux as LiveData<Double>).observe(viewLifecycleOwner) {
        }

        (LightController.calibrating as LiveData<Boolean>).observe(viewLifecycleOwner) {
        }

        (LightController.recordEvent as LiveData<Int>).observe(viewLifecycleOwner) {
        }

        // Returning true consumes every long click on the overlay.
        binding.overlayView.setOnLongClickListener { true }

        (LightController.pendingSample as LiveData<Bitmap>).observe(viewLifecycleOwner) {
        }

        (LightController.paused as LiveData<Boolean>).observe(viewLifecycleOwner) {
        }

        (LightController.sensorAvailable as LiveData<Boolean>).observe(viewLifecycleOwner) {
        }

        binding.connectButton.setOnClickListener {
        }

        binding.resetButton.setOnClickListener {
        }

        binding.helpButton.setOnClickListener {
        }

        binding.startButton.setOnClickListener {
        }

        binding.settingsButton.setOnClickListener {
        }
    }

    fun getIntensityStatus(): String {
        // Checks run in order. Only an explicit false for sensorAvailable, not null, gives the
        // first message. After that, the !! on the connection state throws if no state has been
        // set yet. A CONNECTED state gives the HIOKI message, and any other state gives the
        // CONNECT message.
        return if (LightController.sensorAvailable.value == false) {
            "Intensity unavailable for this sensor ❌"
        } else if (
            (PhotoneConnect.state as LiveData<PhotoneConnectState>).value!! != PhotoneConnectState.CONNECTED
        ) {
            "CONNECT not connected \u274c\ufe0f"
        } else {
            "HIOKI not connected \u274c\ufe0f"
        }
    }

    fun updateOverlay(l: Double) {
        // Only an exact 0.0 shows the overlay. Any other value, including 0.1 or NaN, sets it to
        // GONE.
        binding.overlayView.visibility = if (
            l == 0.0
        ) View.VISIBLE
        else View.GONE
        // Copies the result into the companion flag so other code can read it without this
        // fragment's views.
        overlayVisible = binding.overlayView.visibility == View.VISIBLE

        PhotoneConnect.refresh()
    }

    fun requestPermissionsIfNeeded(shouldShow: Boolean?) {

        // Analytics are flushed before any permission check, even when every permission is already
        // granted.
        Analytics.INSTANCE.flush()

        val context = requireContext()
        // Stops at the first permission not granted and requests the whole list with request code
        // 7. If all are granted, no request is made.
        for (permission in PermissionList.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                requireActivity().requestPermissions(
                    PermissionList.permissions, 7
                )
                return
            }
        }
    }

    /**
     * Non-null access to the view binding.
     */
    val binding: FragmentDeveloperModeBinding get() = _binding!!

    /**
     * Selects the tab matching LightController.getActiveSensorType().
     */
    fun selectCurrentMode() {
        // With no active sensor type, or a null tabIndex, this asks for index -1. TabLayout
        // returns null for an out-of-range index, so null is passed to selectTab.
        binding.sensorTabs.selectTab(
            binding.sensorTabs.getTabAt(
                LightController.getActiveSensorType()?.tabIndex ?: -1
            ),
            true
        )
    }
}
