/*
 * Drives one Camera2 camera for light metering and streams small YUV frames for processing.
 * Construction reads the camera characteristics into a CameraCapabilities, resolves the exposure
 * mode, starts a camera thread and an image thread, and registers an availability listener. A
 * request is built either manually (initCaptureRequest, then applySensorValues) or with
 * auto-exposure (initCaptureRequestAe); both paths run applyRequestDefaults, which targets the
 * ImageReader surface, and then startRepeatingRequest. Images and capture results arrive
 * separately; matchFrame pairs them by timestamp through two ImageCaches, and pairFrame posts each
 * pair to the image thread. Failures go through gracefulClose, which clears running and closes the
 * camera on the camera thread.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.content.Context
import android.graphics.YuvImage
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.ColorSpaceTransform
import android.hardware.camera2.params.RggbChannelVector
import android.hardware.camera2.params.TonemapCurve
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Size
import android.view.Surface
import android.view.WindowManager
import app.camera.capture.CaptureMode
import app.camera.params.AeResult
import app.camera.model.AwbChannel
import app.camera.params.CameraParams
import app.camera.model.ExposureMode
import app.camera.params.FrameResult
import app.camera.model.ProcessingMode
import app.camera.model.TonemapMode
import app.camera.state.CalibrationCallback
import app.common.CameraTask
import app.util.CameraUtils
import app.logging.ErrorReporter
import app.common.ExposureMath
import device.DeviceInfo
import app.main.helpers.formatTimeMillis
import app.main.helpers.roundDouble
import app.settings.ValidationException
import io.lightray.photone.app.Photone
import common.IntentLauncher
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * Each constructor argument is copied into a public field of the same name, except
 * imageBrightnessChannel, which becomes brightnessChannel and may be overwritten by
 * resolveExposureMode during init.
 */
class CameraController(
    config: CalibrationCallback,
    frameSink: FrameSink,
    requestedExposureMode: ExposureMode,
    processingMode: ProcessingMode,
    settings: CameraParams,
    meUnsupported: Boolean,
    imageBrightnessChannel: AwbChannel
) {

    @JvmField
    val config: CalibrationCallback = config
    @JvmField
    val frameSink: FrameSink = frameSink
    /**
     * Holds the mode the caller asked for; the mode actually in use is the private exposureMode,
     * read through getExposureMode. setExposureMode compares against this field, not against the
     * resolved mode.
     */
    @JvmField
    var requestedExposureMode: ExposureMode = requestedExposureMode
    /**
     * Chooses the AWB mode for both request paths and, in manual requests, which colour-correction
     * branch initCaptureRequest takes.
     */
    @JvmField var processingMode: ProcessingMode = processingMode
    @JvmField
    val settings: CameraParams = settings
    @JvmField
    val meUnsupported: Boolean = meUnsupported
    /**
     * Forced to AwbChannel.AE whenever resolveExposureMode settles on AE.
     */
    @JvmField
    var brightnessChannel: AwbChannel = imageBrightnessChannel

    @JvmField
    var brightnessThreshold: Double = 0.2
    /** Consecutive failed closes; a metered frame clears it. */
    @JvmField var errorCount: Int = 0
    /**
     * Capture results keyed by timestamp, built with 30. matchFrame stops waiting for a missing
     * entry once size() reaches maxSize(), and pairFrame evicts entries up to each paired
     * timestamp.
     */
    @JvmField
    val exposureCache: ImageCache<FrameResult> = ImageCache(30)
    /**
     * Images keyed by timestamp, built with 20. pairFrame closes each image it converts, so
     * entries left here still hold ImageReader buffers.
     */
    @JvmField
    val imageCache: ImageCache<Image> = ImageCache(20)
    /**
     * With MTM, applyRequestDefaults installs a straight-line contrast curve on every request.
     */
    @JvmField
    var tonemapMode: TonemapMode = TonemapMode.MTM
    @JvmField
    val cameraManager: CameraManager = Photone.getAppContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * These four EV limits use Delegates.notNull, so reading any of them before
     * computeEvThresholds has run throws IllegalStateException.
     */
    var lowFpsModeEvThreshold: Double by Delegates.notNull()
    var lowestIsoEvThreshold: Double by Delegates.notNull()
    var lowestPossibleEv: Double by Delegates.notNull()
    var highestPossibleEv: Double by Delegates.notNull()

    /**
     * Wrapped in Collections.synchronizedList, so each single call locks the list; iterating over
     * it still needs an outer lock on the list.
     */
    @JvmField
    val closeLog: MutableList<Any?>


    /**
     * Gates frame pairing: matchFrame does nothing while this is null. pairFrame clears it when a
     * pair starts, and in this class only puts it back when YUV conversion fails. It starts at 0,
     * so the first pair's delta equals its own timestamp.
     */
    @JvmField
    var lastTimestamp: Long?


    @JvmField
    val sensitivityHistory: ArrayList<Int>
    /**
     * sensitivityHistory and exposureHistory are filled by onFrameResult through addBounded with a
     * bound of 3, so stability is judged over the most recent few frames.
     */
    @JvmField
    val exposureHistory: ArrayList<Long>
    /**
     * Read by computeFrameStatistics for the convergence check in onFrameResult.
     */
    @JvmField
    val evHistory: ArrayList<Double>
    /**
     * Frames counted since the last unstable frame; onFrameResult will not call the camera stable
     * until this reaches 3.
     */
    @JvmField
    var frameCounter: Int
    @JvmField
    var stable: Boolean
    /**
     * Wall-clock time of the switch from unstable to stable. Later stable frames leave it
     * unchanged.
     */
    @JvmField
    var stableSinceMillis: Long


    /**
     * Status line built by onFrameResult, for example "I: 0.4% T: 0.2% H: 1.5%".
     */
    @JvmField
    var statusText: String?
    @JvmField
    val cameraThreadLoop: HandlerThread
    /**
     * Both loops run at background priority and are started in init before their Handlers are
     * made.
     */
    @JvmField
    val imageThreadLoop: HandlerThread
    @JvmField
    val pendingCaptures: ArrayList<CaptureEvent>
    @JvmField
    var evOffset: Double?
    @JvmField
    var cameraDevice: CameraDevice?
    @JvmField
    var captureSession: CameraCaptureSession?
    @JvmField
    var appliedSensitivity: Int?
    @JvmField
    var appliedExposureTime: Long?
    @JvmField
    var repeatingRequestId: Int
    private var processedFrames: Int
    /**
     * Stored only; nothing in this class reads it.
     */
    @JvmField var displayRotation: Int
    @JvmField
    var thumbnail: Bitmap?


    @JvmField
    var lastFrameSample: AeResult?
    @JvmField
    var sharpness: Double?
    @JvmField
    var running: Boolean
    @JvmField
    var capturing: Boolean
    @JvmField
    var ready: Boolean
    @JvmField
    var opening: Boolean
    @JvmField
    var frameIndex: Int
    @JvmField
    var captureCount: Int
    /**
     * applyRequestDefaults dereferences this with !!, so a reader must be assigned before any
     * request is built.
     */
    @JvmField
    var imageReader: ImageReader? = null
    /**
     * Assigned in this class only by initCaptureRequestAe. initCaptureRequest,
     * applyRequestDefaults and applySensorValues all assume it is already set.
     */
    lateinit var captureRequestBuilder: CaptureRequest.Builder
    /**
     * Set first by resolveExposureMode during init, and later by fallbackToAe.
     */
    private lateinit var exposureMode: ExposureMode
    @JvmField
    val capabilities: CameraCapabilities
    /**
     * cameraThread receives availability, image and capture callbacks and close requests;
     * imageThread runs ProcessImageTask and CameraTask work.
     */
    lateinit var cameraThread: Handler
    lateinit var imageThread: Handler
    @JvmField
    val availabilityCallback: CameraAvailabilityListener
    @JvmField
    val stateCallback: CameraDeviceCallback
    @JvmField
    val sessionStateCallback: CaptureSessionCallback
    @JvmField
    val captureCallback: CaptureListener

    /**
     * Order matters here: capabilities must be filled before resolveExposureMode, and each thread
     * must be started before a Handler is built on its looper.
     */
    init {
        capabilities = CameraCapabilities()

        closeLog = Collections.synchronizedList(ArrayList<Any?>())
        lastTimestamp = 0L

        sensitivityHistory = ArrayList<Int>()
        exposureHistory = ArrayList<Long>()
        evHistory = ArrayList<Double>()
        frameCounter = 0
        stable = false
        stableSinceMillis = 0L

        statusText = null

        // The threads are only created here; they start after the exposure mode is resolved.
        cameraThreadLoop = HandlerThread("PhotoneCamThread", Process.THREAD_PRIORITY_BACKGROUND)
        imageThreadLoop = HandlerThread("PhotoneImgThread", Process.THREAD_PRIORITY_BACKGROUND)
        pendingCaptures = ArrayList<CaptureEvent>()
        evOffset = null
        cameraDevice = null
        captureSession = null
        appliedSensitivity = null
        appliedExposureTime = null
        repeatingRequestId = 0
        processedFrames = 0
        displayRotation = 0
        thumbnail = null

        lastFrameSample = null
        sharpness = null
        running = false
        capturing = false
        ready = false
        opening = false
        frameIndex = 0
        captureCount = 0
        // Built early so it can be registered with the camera manager further down.
        availabilityCallback = CameraAvailabilityListener(this)
        capabilities.imageProperties = CaptureMode.openCvAvailable
        // True only when all five of these settings are non-null. Note that computeEvThresholds
        // and applySensorValues also unwrap maxExposureTime, which this check leaves out.
        capabilities.exposureValueProperties =
            settings.minExposureTime != null && settings.frameDuration != null && settings.minSensitivity != null && settings.maxSensitivity != null && settings.aperture != null
        val characteristics = settings.characteristics
        val availableCapabilities: IntArray? =
            characteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
            )
        // A null capabilities array counts as no RAW support.
        capabilities.rawImage =
            availableCapabilities?.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW) == true
        val hwLevel: Int? =
            characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
        // True unless the device reports the LEGACY level; a missing level also counts as true.
        // fallbackToAe later clears it.
        capabilities.cameraHardwareLevel =
            hwLevel == null || hwLevel != CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
        val requiredKeys = listOf(
            CaptureResult.LENS_APERTURE,
            CaptureResult.SENSOR_SENSITIVITY,
            CaptureResult.SENSOR_EXPOSURE_TIME
        )
        // True only if the device can report all three of aperture, sensitivity and exposure time
        // in its capture results.
        capabilities.exposureProperties = requiredKeys.all { key ->
            characteristics.getAvailableCaptureResultKeys().contains(key)
        }
        capabilities.whiteBalanceGains =
            characteristics.getAvailableCaptureResultKeys().contains(CaptureResult.COLOR_CORRECTION_GAINS)
        capabilities.colorCorrectionMatrix =
            characteristics.getAvailableCaptureResultKeys().contains(CaptureResult.COLOR_CORRECTION_TRANSFORM)
        // This must run after capabilities is filled in, because the resolved mode depends on it.
        resolveExposureMode()
        // HandlerThread.getLooper returns null before start, so each start must come before its
        // Handler is built.
        cameraThreadLoop.start()
        this.cameraThread = Handler(cameraThreadLoop.getLooper())
        imageThreadLoop.start()
        this.imageThread = Handler(imageThreadLoop.getLooper())
        // Availability changes are delivered on the camera thread.
        cameraManager.registerAvailabilityCallback(availabilityCallback, cameraThread)
        // The device, session and capture callbacks are built last and each receives this
        // controller.
        stateCallback = CameraDeviceCallback(this)
        sessionStateCallback = CaptureSessionCallback(this)
        captureCallback = CaptureListener(this)
    }

    /**
     * A null result throws at the !! below. A result without ISO returns at once, and one without
     * exposure time changes nothing, not even the frame counter.
     */
    fun onFrameResult(result: FrameResult?) {
        val iso = result!!.iso
        if (iso == null) return
        val exposure = result.exposureTime
        if (exposure != null) {
            frameCounter = frameCounter + 1
            CameraUtils.addBounded(sensitivityHistory, iso, 3)
            CameraUtils.addBounded(
                exposureHistory,
                exposure,
                3
            )
            val isoStats = CameraUtils.computeStats(sensitivityHistory)
            val isoMean = isoStats.first
            // Spread is the ratio of computeStats' second value to its mean. For example, 0.004
            // becomes "0.4" in the status text and counts as below the 0.01 limit.
            val isoCoefficient = Math.abs(isoStats.second / isoMean)
            val exposureStats = CameraUtils.computeStats(exposureHistory)
            val exposureMean = exposureStats.first
            val exposureCoefficient = Math.abs(exposureStats.second / exposureMean)
            val frameStats = computeFrameStatistics()
            val brightness = frameStats.first
            val converged = frameStats.second
            val isoPercent = roundDouble(isoCoefficient * 100.0, 1)
            val exposurePercent = roundDouble(exposureCoefficient * 100.0, 1)
            val brightnessPercent = roundDouble(brightness * 100.0, 1)
            statusText = "I: " + isoPercent + "% T: " + exposurePercent + "% H: " + brightnessPercent + "%"
            // On the first two frames after a reset, only the histories and the status text are
            // updated.
            if (frameCounter < 3) {
                return
            }
            // Stable needs EV convergence plus ISO and exposure spreads both under 1%.
            val isStable = converged && isoCoefficient < 0.01 && exposureCoefficient < 0.01
            // The time is stamped only on the transition, so it marks the start of the current
            // stable run.
            if (!stable && isStable) {
                stable = true
                stableSinceMillis = System.currentTimeMillis()
            }
            // Any unstable frame resets the counter, so three more frames must pass before
            // stability is judged again.
            if (!isStable) {
                stable = false
                frameCounter = 0
            }
        }
    }

    fun resolveExposureMode() {
        // A mode other than AE is kept only when capabilities reports full support. AE also forces
        // the brightness channel to AE.
        val resolved = if (requestedExposureMode != ExposureMode.AE && capabilities.isSupported()) requestedExposureMode
        else ExposureMode.AE
        // This is the first assignment of the lateinit field; calling getExposureMode before it
        // throws UninitializedPropertyAccessException.
        exposureMode = resolved
        if (getExposureMode() == ExposureMode.AE) brightnessChannel = AwbChannel.AE
    }

    /** Relative spread of the EV history and whether it is small enough to count as stable. */
    fun computeFrameStatistics(): Pair<Double, Boolean> {
        // Returns the ratio of computeStats' second value to the EV mean, together with whether
        // that ratio is under its limit.
        val stats = CameraUtils.computeStats(evHistory)
        val mean = stats.first
        val variance = stats.second / mean
        // The limit is 0.05 when the mean is below 0.1, and 0.01 otherwise. For example, a second
        // value of 0.003 with mean 0.2 gives 0.015, which is not stable; the same value with mean
        // 0.08 gives 0.0375, which is stable.
        val stableEnough = variance < (if (mean < 0.1) 0.05 else 0.01)
        return Pair(variance, stableEnough)
    }

    /**
     * Called for each new image (IMAGE) or capture result (EXPOSURE) with its timestamp. It pairs
     * the new item with its counterpart at the same timestamp, or waits for one.
     */
    fun matchFrame(type: CaptureEvent, ts: Long) {
        if (lastTimestamp == null) return
        when (type) {
            CaptureEvent.IMAGE -> {
                val exposures = exposureCache
                val images = imageCache
                // No capture result cached yet, so the image waits.
                if (exposures.size() == 0) return
                val exposure = exposures.get(ts)
                if (exposure == null) {
                    // The exposure cache is not yet full, so the matching result may still arrive.
                    // Once it is full, the newest image is paired with the newest result instead.
                    if (exposures.size() < exposures.maxSize()) return
                    logFallback("couldn't find any exposure for latest image")
                    val latestImage = images.latestValue!!
                    val latestExposure = exposures.latestValue!!
                    pairFrame(latestImage, latestExposure, ts, true)
                    return
                }
                // The image for this timestamp is expected to be cached already; if it is not, !!
                // throws.
                val image = images.get(ts)!!
                pairFrame(image, exposure, ts, false)
            }
            CaptureEvent.EXPOSURE -> {
                val exposures = exposureCache
                val images = imageCache
                if (images.size() == 0) return
                // The lookup still goes ahead with -1 as the key; the log only records the
                // condition.
                if (ts == -1L) logFallback("device does not report an exposure timestamp")
                val image = images.get(ts)
                if (image == null) {
                    // Mirrors the IMAGE branch: wait until the image cache is full, then fall back
                    // to the newest pair.
                    if (images.size() < images.maxSize()) return
                    logFallback("couldn't find any image for latest exposure")
                    val latestImage = images.latestValue!!
                    val latestExposure = exposures.latestValue!!
                    pairFrame(latestImage, latestExposure, ts, true)
                    return
                }
                val exposure = exposures.get(ts)!!
                pairFrame(image, exposure, ts, false)
            }
        }
    }

    /**
     * Logs how many entries each cache holds and their formatted keys, then reports a non-fatal
     * warning carrying the reason.
     */
    fun logFallback(reason: String?) {
        val imgSize = imageCache.size()
        val imgTs = imageCache.snapshot().keys.joinToString { formatTimeMillis(it) }
        val expSize = exposureCache.size()
        val expTs = exposureCache.snapshot().keys.joinToString { formatTimeMillis(it) }
        IntentLauncher.log("IMG (" + imgSize + "): " + imgTs + ", EXP(" + expSize + "): " + expTs)
        ErrorReporter.reportWarning(ValidationException("WARNING: Fallback because " + reason + "!"))
    }

    /**
     * Converts the image to YUV, closes it, and hands the pair to the image thread with the time
     * since the previous pair.
     */
    fun pairFrame(image: Image, exposure: FrameResult, ts: Long, isFallback: Boolean) {
        val lastTs = lastTimestamp
        val deltaMillis = ts - (lastTs ?: 0L)
        // Clearing this blocks further pairing in matchFrame while this frame is in flight.
        lastTimestamp = null
        var yuv: YuvImage?
        try {
            yuv = DeviceInfo.toYuv(image)
            image.close()
        } catch (ignored: IllegalStateException) {
            yuv = null
        }
        // Fallback pairs do not match ts, so the caches are left as they are.
        if (!isFallback) {
            imageCache.evictUpTo(ts)
            exposureCache.evictUpTo(ts)
        }
        if (yuv == null) {
            // Restores the gate so the next frame can be paired, measured from this timestamp.
            lastTimestamp = ts
            return
        }
        imageThread.post(
            ProcessImageTask(
                this, ts, deltaMillis, yuv, exposure
            )
        )
    }

    /** Derives the EV limits of the sensor from its sensitivity and exposure time ranges. */
    fun computeEvThresholds() {
        // Throws NullPointerException if any sensor setting used here is missing. The 30_000_000
        // ns (30 ms) exposure sets the two thresholds at maximum and minimum ISO. The widest EV
        // range runs from maximum ISO with the longest exposure (lowest) to minimum ISO with the
        // shortest exposure (highest).
        val maxSensitivity = settings.maxSensitivity!!
        val aperture = settings.aperture!!
        lowFpsModeEvThreshold = ExposureMath.computeEv(maxSensitivity, 30_000_000L, aperture)
        val minSensitivity = settings.minSensitivity!!
        lowestIsoEvThreshold = ExposureMath.computeEv(minSensitivity, 30_000_000L, aperture)
        highestPossibleEv = ExposureMath.computeEv(minSensitivity, settings.minExposureTime!!, aperture)
        lowestPossibleEv = ExposureMath.computeEv(maxSensitivity, settings.maxExposureTime!!, aperture)
    }

    /**
     * Configures the existing builder for manual exposure: AE off, with ISO and exposure time left
     * to applySensorValues, which also starts the repeating request.
     */
    fun initCaptureRequest() {
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_CAPTURE_INTENT,
            CameraMetadata.CONTROL_CAPTURE_INTENT_MANUAL
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_MODE,
            CameraMetadata.CONTROL_MODE_AUTO
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_AE_MODE,
            CameraMetadata.CONTROL_AE_MODE_OFF
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_AWB_MODE,
            processingMode.toAwbMode(ExposureMode.ME)
        )
        when (processingMode) {
            ProcessingMode.AUTO -> captureRequestBuilder.set(
                CaptureRequest.COLOR_CORRECTION_MODE,
                CameraMetadata.COLOR_CORRECTION_MODE_FAST
            )
            // Unit gains on all four channels plus an identity transform keep the camera's colour
            // correction from shifting channel values.
            ProcessingMode.FIXED -> {
                captureRequestBuilder.set(
                    CaptureRequest.COLOR_CORRECTION_GAINS,
                    RggbChannelVector(
                        1f,
                        1f,
                        1f,
                        1f
                    )
                )
                captureRequestBuilder.set(
                    CaptureRequest.COLOR_CORRECTION_MODE,
                    CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX
                )
                // Identity matrix as numerator/denominator pairs
                captureRequestBuilder.set(
                    CaptureRequest.COLOR_CORRECTION_TRANSFORM,
                    ColorSpaceTransform(
                        intArrayOf(
                            1, 1, 0, 1, 0, 1,
                            0, 1, 1, 1, 0, 1,
                            0, 1, 0, 1, 1, 1
                        )
                    )
                )
            }
        }
        // Defaults come last and also add the image reader as a target.
        applyRequestDefaults()
    }

    /**
     * Returns null, after reporting, when the device lists no stream map or no YUV_420_888 sizes.
     */
    fun createImageReader(): ImageReader? {
        val camCharacteristics = settings.characteristics
        val streamConfigurationMap =
            camCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        if (streamConfigurationMap == null) {
            ErrorReporter.report(ValidationException("ERROR: Image Reader will always be null as there is no SCALER_STREAM_CONFIGURATION_MAP in camera characteristics!"))
            return null
        }
        val streamOutputSizes = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888)
        if (streamOutputSizes == null) {
            ErrorReporter.report(ValidationException("ERROR: Image Reader will always be null as there is no output size YUV_420_888 in SCALER_STREAM_CONFIGURATION_MAP!"))
            return null
        }
        var selectedSize: Size? = null
        for (size in streamOutputSizes) {
            if (size.width == 640 && size.height == 480) {
                selectedSize = size
                break
            }
        }
        if (selectedSize == null) selectedSize = streamOutputSizes.last()
        val sensorOrientation =
            camCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)
        // Reads the current rotation of the default display.
        val displayMetrics = Photone.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation: Int = displayMetrics.getDefaultDisplay().getRotation()
        val swappedDimensions: Boolean
        // For example, ROTATION_0 with sensor orientation 90 gives true, and ROTATION_90 with
        // orientation 0 also gives true. Any other rotation value is reported and treated as
        // unswapped.
        when (rotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> swappedDimensions =
                sensorOrientation != null && (sensorOrientation == 90 || sensorOrientation == 270)

            Surface.ROTATION_90, Surface.ROTATION_270 -> swappedDimensions =
                sensorOrientation != null && (sensorOrientation == 0 || sensorOrientation == 180)

            else -> {
                ErrorReporter.report(ValidationException("ERROR: Invalid display rotation!"))
                swappedDimensions = false
            }
        }
        // The 640x480 entry is preferred, else the last listed YUV size. Sizes are listed in the
        // sensor's orientation, so the reader keeps the listed one whatever the rotation: 640x480
        // at ROTATION_0 with sensor orientation 90, and with orientation 0, gives 640x480.
        // The reader can hold up to 40 images at once. Its frames arrive on the camera thread.
        val reader = ImageReader.newInstance(
            selectedSize.width,
            selectedSize.height,
            ImageFormat.YUV_420_888,
            40
        )
        val listener = ImageAvailableListener(this)
        reader.setOnImageAvailableListener(listener, cameraThread)
        return reader
    }

    /**
     * Replaces the builder with a fresh preview template, so earlier manual settings are gone.
     * Auto-exposure stays at the template's defaults.
     */
    fun initCaptureRequestAe() {
        try {
            captureRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            captureRequestBuilder.set(
                CaptureRequest.CONTROL_AWB_MODE,
                processingMode.toAwbMode(ExposureMode.AE)
            )
            applyRequestDefaults()
            startRepeatingRequest()
        } catch (e: CameraAccessException) {
            // An access failure closes the camera as failed and is also reported. An illegal state
            // only closes.
            gracefulClose("cam access exception in initCaptureRequestAE", true)
            ErrorReporter.reportException(
                "Unexpected error whilst initializing capture request AE. This should never happen!", e
            )
        } catch (e2: IllegalStateException) {
            gracefulClose("illegal state exception in initCaptureRequestAE()", true)
        }
    }

    /**
     * Shared by both request paths; it turns off camera processing that would change pixel values.
     */
    fun applyRequestDefaults() {
        if (tonemapMode == TonemapMode.MTM) {
            captureRequestBuilder.set(
                CaptureRequest.TONEMAP_MODE,
                CameraMetadata.TONEMAP_MODE_CONTRAST_CURVE
            )
            // Two control points, (0,0) and (1,1), give a straight-line curve on every channel.
            val curve = floatArrayOf(0f, 0f, 1f, 1f)
            captureRequestBuilder.set(
                CaptureRequest.TONEMAP_CURVE,
                TonemapCurve(curve, curve, curve)
            )
        }
        // In Camera2, a value of 100 means a boost of 1x, that is, no extra gain.
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_POST_RAW_SENSITIVITY_BOOST, 100
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_AF_MODE,
            CameraMetadata.CONTROL_AF_MODE_OFF
        )
        // With AF off, a focus distance of 0 in Camera2 means focus at infinity.
        captureRequestBuilder.set(
            CaptureRequest.LENS_FOCUS_DISTANCE,
            0f
        )
        captureRequestBuilder.set(CaptureRequest.BLACK_LEVEL_LOCK, true)
        captureRequestBuilder.set(
            CaptureRequest.LENS_FILTER_DENSITY,
            0f
        )
        captureRequestBuilder.set(
            CaptureRequest.SHADING_MODE,
            CameraMetadata.SHADING_MODE_OFF
        )
        captureRequestBuilder.set(
            CaptureRequest.EDGE_MODE,
            CameraMetadata.EDGE_MODE_OFF
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_EFFECT_MODE,
            CameraMetadata.CONTROL_EFFECT_MODE_OFF
        )
        captureRequestBuilder.set(
            CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
            CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF
        )
        val aperture = settings.aperture
        // Aperture and focal length are set only when the settings know them.
        if (aperture != null) {
            captureRequestBuilder.set(
                CaptureRequest.LENS_APERTURE,
                aperture
            )
        }
        val focalLength = settings.focalLength
        if (focalLength != null) {
            captureRequestBuilder.set(
                CaptureRequest.LENS_FOCAL_LENGTH,
                focalLength
            )
        }
        // Throws if no image reader has been assigned.
        captureRequestBuilder.addTarget(imageReader!!.surface)
    }

    /**
     * For example, with an ISO range of 100..3200, a request for 6400 becomes 3200, and a null
     * request becomes 100. A null exposure time defaults to 30 ms before clamping.
     */
    fun applySensorValues(sensitivity: Int?, exposureTime: Long?) {
        val iso = sensitivity ?: settings.minSensitivity!!
        val isoClamped = max(settings.minSensitivity!!, min(settings.maxSensitivity!!, iso))
        val shutterNs = exposureTime ?: 30_000_000L
        val shutterClamped =
            max(settings.minExposureTime!!, min(settings.maxExposureTime!!, shutterNs))
        captureRequestBuilder.set(
            CaptureRequest.SENSOR_SENSITIVITY,
            isoClamped
        )
        captureRequestBuilder.set(
            CaptureRequest.SENSOR_EXPOSURE_TIME,
            shutterClamped
        )
        // The applied values are recorded before the request restarts, even if that restart fails.
        appliedSensitivity = isoClamped
        appliedExposureTime = shutterClamped
        val requestId = startRepeatingRequest()
        // If the restart fails, the previous request id is kept.
        if (requestId != null) repeatingRequestId = requestId
    }

    /**
     * Returns the new repeating request id, or null after starting a close.
     */
    fun startRepeatingRequest(): Int? {

        var requestId : Int?
        if(cameraDevice != null && captureSession != null) {
            try {
                // Stops the current repeating request before the new one is set, so only one is
                // active.
                captureSession!!.stopRepeating()
                requestId = captureSession!!.setRepeatingRequest(
                    captureRequestBuilder.build(),
                    captureCallback,
                    cameraThread
                )
            }
            catch(e: Exception) {
                // Access and illegal-state failures only close the camera; any other exception is
                // also reported.
                if(e !is CameraAccessException && e !is IllegalStateException) {
                    ErrorReporter.reportException("Unexpected error whilst setting repeating request. Should never happen!", e)
                }
                gracefulClose("exception whilst captureSession.setRepeatingRequest()", true)
                requestId = null
            }

        }
        else {
            // With no device or session, the close is not marked as a failure.
            gracefulClose("captureSession or cameraDevice was null in setRepeatingRequest()", false)
            requestId = null
        }

        return requestId
    }


    fun setExposureMode(mode: ExposureMode) {
        // Nothing is queued if the mode matches the requested one; otherwise the switch runs as a
        // CameraTask on the image thread.
        if (requestedExposureMode == mode) return
        imageThread.post(CameraTask(mode, 24, this))
    }

    fun setProcessingMode(mode: ProcessingMode) {
        // Like setExposureMode: nothing is queued for an unchanged mode, otherwise a CameraTask is
        // posted to the image thread.
        if (processingMode == mode) return
        imageThread.post(CameraTask(this, 22, mode))
    }

    fun setDisplayRotation(rotation: Int) {
        displayRotation = rotation
    }

    fun getProcessedFrames(): Int = processedFrames

    fun setProcessedFrames(count: Int) {
        processedFrames = count
    }

    fun gracefulClose(reason: String?, hasFailed: Boolean) {
        // running is cleared at once on the caller's thread, while the close itself runs later on
        // the camera thread.
        running = false
        IntentLauncher.log("Graceful close: " + reason)
        cameraThread.post(CloseCameraRunnable(this, reason, hasFailed))
    }

    fun getExposureMode(): ExposureMode = exposureMode

    /** The level the light controller rebases later readings on: the last metered brightness. */
    var referenceLevel: Double? = null

    /** Frames metered since the light controller last rebased. */
    var sampleCount: Int = 0

    /**
     * Null until a frame sample has been recorded.
     */
    fun getCurrentLevel(): Double? = lastFrameSample?.brightness

    /**
     * Without ME support the camera is closed as failed. Otherwise the controller switches to AE,
     * clears cameraHardwareLevel, and rebuilds the request from the preview template.
     */
    fun fallbackToAe() {
        if (meUnsupported) {
            ErrorReporter.report(ValidationException("CRITICAL: Cam Core ME device that doesn't support ME!"))
            gracefulClose("wanted to fallback to AE but cannot", true)
        } else {
            exposureMode = ExposureMode.AE
            capabilities.cameraHardwareLevel = false
            initCaptureRequestAe()
        }
    }
}
