package measurement

import androidx.lifecycle.LiveData
import app.camera.state.LightController
import app.camera.model.ColorTemperatureMode

/** The light controller's illuminance reading and measurement mode, as the calibration screen reads them. */
object MeasurementState {
    /** The illuminance now, 0 while there is no reading. */
    fun get_lux(): Double = LightController.get_current_lux()

    fun get_liveData(): LiveData<*> = LightController.lux

    fun get_mode(): ColorTemperatureMode = LightController.measurementMode
}
