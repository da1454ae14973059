package countdown

import android.os.CountDownTimer
import android.widget.TextView

/** Counts the seconds down on the calibration's countdown overlay before it measures; done ends it. */
class CountdownListener(private val overlay: TextView, private val done: () -> Unit) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        overlay.text = ((millisUntilFinished + 999) / 1000).toString()
    }

    override fun onFinish() = done()

    /** Stops the countdown (the overlay was tapped away); reason is not used. */
    fun cancel(reason: Any?) = cancel()
}
