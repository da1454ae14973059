package config

import app.camera.Cameras
import app.camera.state.LightController

/** What the main screen opens on: the page of the measurement chosen last. */
object CameraSupport {
    /** Pages are in the order of the measurement modes. */
    val defaultTab: Int
        get() = LightController.measurementMode.ordinal

    /** Whether the phone has a front camera to measure with. */
    @JvmStatic
    fun isSupported(): Boolean = Cameras.frontCamera != null
}
