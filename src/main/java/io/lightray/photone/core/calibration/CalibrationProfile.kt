/*
 * Holds a camera calibration profile and checks that it is complete before use. validate() first
 * checks the channels the exposure mode needs, then every reference SMCF and every unit conversion
 * factor. It throws ValidationException at the first problem it finds and returns nothing when the
 * profile passes. Nothing is changed, so validate can be called any number of times.
 */
package io.lightray.photone.core.calibration

import androidx.annotation.Keep
import app.main.helpers.isNullOrNegative
import app.main.helpers.isNullOrNonPositive
import app.settings.ValidationException
import app.camera.model.AwbChannel
import app.camera.model.ExposureMode
import app.camera.model.ReferenceSmcf
import app.camera.model.UnitConversionFactor

@Keep
data class CalibrationProfile(
    val channels: Map<AwbChannel, CalibrationData>,
    val exposureMode: ExposureMode,
    val unit_conversion_factors: Map<UnitConversionFactor, Double>,
    val reference_smcfs: Map<ReferenceSmcf, Double>,
    val dateUpdated: String,
    val dateExported: String,
    val isDefault: Boolean = false,
    val legacyRedGain: Float? = null,
    val legacyBlueGain: Float? = null,
) {
    /**
     * Checks run in a fixed order, so the error reported is the first rule that fails: mode
     * channels, then gains, then per-channel validate, then SMCFs, then conversion factors.
     */
    fun validate() {
        when (exposureMode) {
            ExposureMode.AE -> {
                if (!channels.containsKey(AwbChannel.AE)) {
                    throw ValidationException("AE channel required!")
                }
                // The containsKey check just above means this lookup finds an entry, and the map's
                // values are non-null.
                channels[AwbChannel.AE]!!.validate(AwbChannel.AE)
            }
            ExposureMode.ME -> {
                if (!channels.containsKey(AwbChannel.V) || !channels.containsKey(AwbChannel.P)) {
                    throw ValidationException("ME needs both V and P!")
                }
                // Per-channel RB gains are only required when the legacy gains are not both set
                if (legacyRedGain == null || legacyBlueGain == null) {
                    // Example: legacyRedGain is set but legacyBlueGain is null, so a P channel
                    // with a null redGain is rejected here.
                    if (channels[AwbChannel.P]?.redGain.isNullOrNegative()) {
                        throw ValidationException("P channel with invalid or no RB gains!")
                    }
                    if (channels[AwbChannel.P]?.blueGain.isNullOrNegative()) {
                        throw ValidationException("P channel with invalid or no RB gains!")
                    }
                    if (channels[AwbChannel.V]?.redGain.isNullOrNegative()) {
                        throw ValidationException("V channel with invalid or no RB gains!")
                    }
                    if (channels[AwbChannel.V]?.blueGain.isNullOrNegative()) {
                        throw ValidationException("V channel with invalid or no RB gains!")
                    }
                }

                // Per-channel validate runs only after the gain checks pass, so gain errors are
                // reported first.
                channels[AwbChannel.V]!!.validate(AwbChannel.V)
                channels[AwbChannel.P]!!.validate(AwbChannel.P)
            }
            else -> throw ValidationException("Invalid exposure Mode ${exposureMode.name}!")
        }

        // Walks every enum entry rather than the map's keys, so a missing entry yields null and
        // fails just like zero or a negative value, with "= null" in the message.
        ReferenceSmcf.entries.forEach {
            val smcf = reference_smcfs[it]
            if (smcf.isNullOrNonPositive()) {
                throw ValidationException("Invalid reference_smcfs[$it] = $smcf !")
            }
        }
        // Applies the same rule as above: every UnitConversionFactor needs a value that passes
        // isNullOrNonPositive.
        UnitConversionFactor.entries.forEach {
            val factor = unit_conversion_factors[it]
            if (factor.isNullOrNonPositive()) {
                throw ValidationException("Invalid unit_conversion_factors[$it] = $factor !")
            }
        }
    }

    // Uses the short label "D" in the textual form
    override fun toString(): String =
        "D(channels=$channels, exposureMode=$exposureMode, unit_conversion_factors=$unit_conversion_factors, " +
            "reference_smcfs=$reference_smcfs, dateUpdated=$dateUpdated, dateExported=$dateExported, " +
            "isDefault=$isDefault, legacyRedGain=$legacyRedGain, legacyBlueGain=$legacyBlueGain)"
}
