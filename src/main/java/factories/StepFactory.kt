/*
 * Turns string resources into the ordered steps of the light-meter calibration; each step gets the
 * same lifecycle owner, and its title and text are resolved through the given context's resources.
 */
package factories

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.lightray.photone.R
import items.StepItem

/** Builds the calibration steps against a light meter: intro, setup, measurement, calibration. */
class StepFactory(val context: Context, val lifecycleOwner: LifecycleOwner) {
    /**
     * A new list is built on each call; list position fixes each step's place, from index 0
     * (intro) to 3 (calibration), and each step sets exactly one kind flag.
     */
    fun buildSteps(): List<StepItem> = listOf(
        StepItem(lifecycleOwner, context.getString(R.string.meter_intro_title), context.getString(R.string.meter_intro_text), isIntroStep = true),
        StepItem(lifecycleOwner, context.getString(R.string.meter_setup_title), context.getString(R.string.meter_setup_text), isSetupStep = true),
        StepItem(lifecycleOwner, context.getString(R.string.meter_measurement_title), context.getString(R.string.meter_measurement_text), isMeasurementStep = true),
        StepItem(lifecycleOwner, context.getString(R.string.meter_calibration_title), context.getString(R.string.meter_calibration_text), isCalibrationStep = true),
    )
}
