/*
 * Passes each Int frame of a ValueAnimator to a layout setter on the given MainFragment. Types 0
 * and 2 set the bottom margin, and type 1 or any other value sets the end margin. The animator
 * must produce Int values, or the cast throws.
 */
package app.onboarding

import android.animation.ValueAnimator
import app.lightsource.ui.LightSourceTransitions
import io.lightray.photone.main.view.MainFragment

class OnboardingAnimationListener(
    val fragment: MainFragment,
    val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int

        when (animationType) {
            0 -> { // selection circle opening
                LightSourceTransitions.setBottomMargin(fragment, value)
            }
            1 -> { // store button opening
                LightSourceTransitions.setMarginEnd(fragment, value)
            }
            2 -> { // selection circle closing
                LightSourceTransitions.setBottomMargin(fragment, value)
            }
            else -> { // store button closing
                LightSourceTransitions.setMarginEnd(fragment, value)
            }
        }
    }
}
