package measurement

import androidx.lifecycle.LiveData
import app.camera.state.LightController
import app.camera.model.ColorTemperatureMode

/** The light controller's illuminance reading and measurement mode, as the calibration screen reads them. */
object MeasurementState {
    /** The illuminance now, 0 while there is no reading. */
    fun getLux(): Double = LightController.getLuxOrZero()

    fun getLiveData(): LiveData<*> = LightController.lux

    fun getMode(): ColorTemperatureMode = LightController.measurementMode
}
