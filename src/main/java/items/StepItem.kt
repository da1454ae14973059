package items

import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import app.diffuser.InstructionPage

/** One step of the user's calibration, shown as an instruction page; the flags say which step it is. */
class StepItem(
    val lifecycleOwner: LifecycleOwner,
    title: String,
    text: String,
    detail: String = "",
    val isIntroStep: Boolean = false,
    val isSetupStep: Boolean = false,
    val isMeasurementStep: Boolean = false,
    val isCalibrationStep: Boolean = false,
    image: Drawable? = null,
) : InstructionPage(title, text, detail, image)
