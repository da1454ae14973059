/*
 * Holds one calibration record and checks it. validate throws ValidationException at the first
 * value out of range. It checks the scalars first, then the smcfs factors the channel needs, then
 * each L_array pair. toString is overridden so that L_array prints its contents.
 */
package io.lightray.photone.core.calibration

import androidx.annotation.Keep
import app.main.helpers.isNullOrNegative
import app.main.helpers.isNullOrNonPositive
import app.camera.model.AccessoryMode
import app.camera.model.AwbChannel
import app.camera.model.LightSourceType
import app.camera.model.ReferenceSmcf
import app.camera.model.UnitConversionFactor
import app.settings.ValidationException

@Keep
data class CalibrationData (
    val L_array: Array<Array<Double?>>,
    val I_raw_dark: Double,
    val M: Double,
    val smcfs: Map<AccessoryMode, Map<UnitConversionFactor, Map<String, Double>>>, // smcfs[mode][unit][type]
    val redGain: Double?,
    val blueGain: Double?

) {
    fun validate(channel: AwbChannel) {
        if (I_raw_dark.isNullOrNegative())
            throw ValidationException("I_raw_dark ${I_raw_dark} invalid!")
        // A dark reading of zero passes, but M must be strictly above zero.
        if (M.isNullOrNonPositive())
            throw ValidationException("M ${M} invalid!")

        // The channel picks which reference units are checked: DAYLIGHT_PLUS checks v, UV checks
        // e, FULL checks both, and any other channel skips the smcfs checks entirely.
        val relevantReferenceUnits = when (channel) {
            AwbChannel.DAYLIGHT_PLUS -> arrayOf(ReferenceSmcf.v)
            AwbChannel.UV -> arrayOf(ReferenceSmcf.e)
            AwbChannel.FULL -> arrayOf(ReferenceSmcf.v, ReferenceSmcf.e)
            else -> arrayOf<ReferenceSmcf>()
        }

        for (referenceUnit in relevantReferenceUnits) {
            // Every AccessoryMode must be present in smcfs; a single missing mode fails the whole
            // record.
            for (calType in AccessoryMode.values()) {
                val smcfs_mode = smcfs[calType]
                    ?: throw ValidationException("Channel ${channel} has no smcfs[${calType}]!")

                // v needs only V; e needs PAR, ePAR and E. FULL therefore checks four factors in
                // each mode.
                val relevantFactors = when (referenceUnit) {
                    ReferenceSmcf.v -> arrayOf(UnitConversionFactor.V)
                    ReferenceSmcf.e -> arrayOf(UnitConversionFactor.PAR, UnitConversionFactor.ePAR, UnitConversionFactor.E)
                }
                for (factor in relevantFactors) {
                    val smcfs_factor = smcfs_mode[factor]
                        ?: throw ValidationException("Channel ${channel} has no smcfs[${calType}][${factor}]!")

                    for (lightSource in LightSourceType.values()) {
                        // Keys are enum constant names, so they must match exactly; extra keys in
                        // the map are ignored.
                        val m = smcfs_factor[lightSource.name]
                        if (m.isNullOrNonPositive()) {
                            throw ValidationException("Invalid smcfs[${calType}][${factor}][${lightSource}] = ${m}!")
                        }
                    }
                }
            }
        }

        // Only indexes 0 and 1 of each pair are checked: the first must be non-negative and the
        // second positive. An empty L_array passes.
        for (L_Tuple in L_array) {
            if (L_Tuple[0].isNullOrNegative() || L_Tuple[1].isNullOrNonPositive())
                throw ValidationException("L_Tuple error (${L_Tuple[0]}, ${L_Tuple[1]})")
        }
    }

    override fun toString(): String {
        return "C(L_array=${L_array.contentToString()}, I_raw_dark=${I_raw_dark}, M=${M}, smcfs=${smcfs}, redGain=${redGain}, blueGain=${blueGain})"
    }
}
