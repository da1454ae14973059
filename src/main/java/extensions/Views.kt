package extensions

import android.view.View

/** Fades the view to alpha over duration milliseconds. */
fun View.animateAlpha(alpha: Float, duration: Long) {
    animate().alpha(alpha).setDuration(duration).start()
}

/** app.main.helpers' round outline, under the package the calibration screen imports it from. */
fun View.setRoundOutline() = app.main.helpers.setRoundOutline(this)
