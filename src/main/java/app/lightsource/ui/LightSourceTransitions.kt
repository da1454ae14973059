/*
 * Runs the main screen's light-source picker and decodes calibration data. showLightSources fades
 * in the list and the darkening overlay, scrolls to the selected source, starts a hint timer and
 * runs paired height animators. activateLightSources either opens the store for a source that
 * needs purchase, or applies the source and runs the same animations in reverse.
 * OnboardingFlowState.state gates the two: show sets it to TRANSITION, and activate does nothing
 * unless it is OPEN. The fragment's autoSwitchTimer is shared state, and cancelTimer clears it
 * before a new one is scheduled. parseCalibration decrypts a Base64 AES-CBC payload, parses it
 * with Gson and validates it, returning null on known failures.
 */
package app.lightsource.ui

import java.util.Timer
import app.onboarding.StepTimerTask
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.common.IndexedTask
import analytics.AnalyticsTracker
import app.analytics.Analytics
import app.camera.state.LightController
import app.logging.ErrorReporter
import app.onboarding.state.FlowOutcome
import app.onboarding.state.OnboardingFlowState
import app.onboarding.state.OnboardingReason
import app.onboarding.state.OnboardingState
import catalog.LightSourceItems
import app.camera.model.AwbChannel
import com.skydoves.balloon.Balloon
import common.IntentLauncher
import androidx.loader.app.LoaderManager
import app.main.helpers.animateAlpha
import app.main.helpers.navigateSafely
import app.onboarding.MainFragmentStepRunnable
import app.onboarding.OnboardingAnimationListener
import app.onboarding.OnboardingUtils
import app.onboarding.StoreAction
import app.settings.ValidationException
import app.view.FragmentTask
import com.google.android.gms.internal.play_billing.j0_2
import com.google.android.gms.internal.play_billing.q0_2
import com.google.android.gms.internal.play_billing.r0_2
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import io.lightray.photone.core.calibration.CalibrationData
import io.lightray.photone.main.view.MainFragment
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The companion holds the static screen logic, and the instance side is a set of hooks for
 * subclasses; the open hooks return 0 or do nothing unless overridden, and nothing in this file
 * calls any of the abstract ones.
 */
abstract class LightSourceTransitions {

    companion object {
        /**
         * activateLightSources dismisses the tooltip held here and clears the reference, so a
         * second activation does not dismiss it twice.
         */
        @JvmField
        var activateTooltip: Balloon? = null
        /**
         * This is the start value of the shrinking animator in showLightSources and the end value
         * of the growing one in activateLightSources; changing it between the two calls makes them
         * end at different heights.
         */
        @JvmField
        var lightSourceHeight = 140

        /**
         * Converts dp to pixels before setting the margin, so 16 dp on a density of 2.0 becomes 32
         * px, and toInt drops any fraction. If _binding is null, as after the view is destroyed,
         * nothing happens.
         */
        @JvmStatic
        fun setBottomMargin(fragment: MainFragment, value: Int) {
            fragment._binding?.bottomAlignedView?.let { view ->
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    value.toFloat(),
                    fragment.requireContext().resources.displayMetrics
                ).toInt()
                // Assigning the params back is what makes the view request a new layout; changing
                // the field alone would not be applied.
                fragment.binding.bottomAlignedView.layoutParams = layoutParams // Update the layout parameters
            }
        }

        /**
         * Works the same way as setBottomMargin, but for the end margin of endAlignedView.
         */
        @JvmStatic
        fun setMarginEnd(fragment: MainFragment, value: Int) {
            fragment._binding?.endAlignedView?.let { view ->
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    value.toFloat(),
                    fragment.requireContext().resources.displayMetrics
                ).toInt()
                fragment.binding.endAlignedView.layoutParams = layoutParams // Update the layout parameters
            }
        }

        /**
         * When animate is false, every duration and delay is 0, so the final state appears at
         * once.
         */
        @JvmStatic
        fun showLightSources(fragment: MainFragment, animate: Boolean) {
            // Note that outcome is currently unused
            val outcome = OnboardingFlowState.state
            // While the state is TRANSITION, activateLightSources returns early; something outside
            // this file has to set OPEN before a tap can activate a source.
            OnboardingFlowState.state = FlowOutcome.TRANSITION  // Tansition state while animating

            AnalyticsTracker.trackLightSourcesOpened()
            Analytics.INSTANCE.logEvent("Light Sources displayed")
            fragment.binding.lightSourceSelectionView.visibility = View.VISIBLE
            // The circle to tap to activate the source in it shows with the list.
            fragment.binding.lightSourceSelectionCircle.visibility = View.VISIBLE
            // Alpha starts at 0 so that making the view visible does not flash the list before the
            // fade begins.
            fragment.binding.lightSourceSelectionView.alpha = 0f
            // indexOf finds the selected source by equality in LightSourceItems.viewModels and
            // returns -1 when it is absent.
            val index   = LightSourceItems.viewModels.indexOf(OnboardingFlowState.selectedLightSource)
            fragment.binding.lightSourceSelectionView.scrollToPosition(index)
            // Animate transparency
            val fadeDuration: Long = if (animate) 150L else 0L
            val fadeDelay: Long = if (animate) 150L else 0L
            fragment.binding.lightSourceSelectionView.animateAlpha(1f, fadeDuration, fadeDelay)
            // Also fade in the screen darkening
            fragment.binding.screenDarkenView.animateAlpha(1f, fadeDuration, fadeDelay)

            // The 300 ms delay equals the 150 ms fade delay plus the 150 ms fade, so the task runs
            // once the animated fade has finished.
            IntentLauncher.runDelayed(IndexedTask(4), 300L)
            // Once the list is open and nothing was tapped for a while, the "tap to activate" hint
            // shows (StepTimerTask 0).
            cancelTimer(fragment)
            // The earlier cancelTimer call keeps a single timer alive; if the list stays untouched
            // for 2000 ms, StepTimerTask 0 runs.
            fragment.autoSwitchTimer = Timer("tapToActivate").apply { schedule(StepTimerTask(0, fragment), 2000L) }
            // Animate the light source selectors
            val growDuration = if (animate) 300L else 0L
            // The keyframes 1, 0, 1 squash the view flat at the midpoint, which is 150 ms of 300,
            // and then restore it.
            val scaleXAnimator = ObjectAnimator.ofFloat(
                fragment.binding.selectedLightSourceView,
                "scaleY",
                1f,
                0f,
                1f
            ).apply {
                duration = growDuration
                start()
            }
            val delay = if (animate) 150L else 0L
            // The 150 ms delay lands on the moment the scale animation above reaches 0.
            IntentLauncher.runDelayed(MainFragmentStepRunnable(fragment, 0), delay)

            // Animate from 36 to 182
            val constraintAnimatorMinHeight = ValueAnimator.ofInt(36, 182)
            constraintAnimatorMinHeight.duration = growDuration
            constraintAnimatorMinHeight.interpolator = AccelerateDecelerateInterpolator()
            constraintAnimatorMinHeight.addUpdateListener(OnboardingAnimationListener(fragment, 0))
            constraintAnimatorMinHeight.start()

            // Animate from the lightSourceHeight value down to 16
            val constraintAnimatorLightSourceHeight =
                ValueAnimator.ofInt(lightSourceHeight, 16)
            constraintAnimatorLightSourceHeight.duration = growDuration
            constraintAnimatorLightSourceHeight.interpolator = AccelerateDecelerateInterpolator()
            constraintAnimatorLightSourceHeight.addUpdateListener(OnboardingAnimationListener(fragment, 1))
            constraintAnimatorLightSourceHeight.start()

            // Advances the onboarding from the select step to the swipe hint; any other reason
            // leaves the onboarding unchanged.
            when (OnboardingState.reason) {
                OnboardingReason.SELECT_LIGHT_SOURCE -> {
                    OnboardingUtils.showOnboardingStep(
                        fragment,
                        OnboardingReason.SWIPE_TO_SEE_ALL_LIGHT_SOURCES
                    )
                }

                else -> {}
            }
        }

        @JvmStatic
        fun activateLightSources(fragment: MainFragment) {
            // A tap is ignored while an animation is running, or whenever the state is anything
            // other than OPEN.
            if (OnboardingFlowState.state != FlowOutcome.OPEN) return
            AnalyticsTracker.trackLightSourceActivated()
            val selected = OnboardingFlowState.selectedLightSource
            // A null requiresPurchase value counts as free.
            val premium = selected.requiresPurchase.value == true
            val source = selected.lightSource
            // The purchase path changes no state: the list stays open and only navigation to the
            // store happens.
            if (premium) {
                val action = StoreAction(source.name)
                fragment.findNavController().navigateSafely(action)
            } else {
                OnboardingFlowState.state = FlowOutcome.TRANSITION   // Animation state
                activateTooltip?.dismiss()
                activateTooltip = null
                cancelTimer(fragment)

                // Activate
                LightController.setLightSource(source)
                // Unlike showLightSources, the list and the overlay are hidden at once rather than
                // faded out.
                fragment.binding.lightSourceSelectionView.alpha = 0f
                fragment.binding.screenDarkenView.alpha = 0f
                fragment.binding.screenDarkenView.visibility = View.GONE

                // The 200 ms delay matches the length of the animations below.
                IntentLauncher.runDelayed(MainFragmentStepRunnable(fragment, 1), 200L)

                // Animate the light source selected
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(fragment.binding.selectedLightSourceView, "scaleY", 1f, 0f, 1f).apply {
                        duration = 200L
                        start()
                    }
                IntentLauncher.runDelayed(FragmentTask(fragment, 25, selected), 100L)

                // Animate from 182 to 36
                val constraintAnimatorMinHeight = ValueAnimator.ofInt(182, 36)
                constraintAnimatorMinHeight.duration = 200L
                constraintAnimatorMinHeight.interpolator =
                    AccelerateDecelerateInterpolator()
                constraintAnimatorMinHeight.addUpdateListener(OnboardingAnimationListener(fragment, 2))
                constraintAnimatorMinHeight.start()

                // Animate from 16 up to the lightSourceHeight value
                val constraintAnimatorLightSourceHeight =
                    ValueAnimator.ofInt(16, lightSourceHeight)
                constraintAnimatorLightSourceHeight.duration = 200L
                constraintAnimatorLightSourceHeight.interpolator =
                    AccelerateDecelerateInterpolator()
                constraintAnimatorLightSourceHeight.addUpdateListener(OnboardingAnimationListener(fragment, 3))
                constraintAnimatorLightSourceHeight.start()

                // TAP_TO_ACTIVATE moves on to GREAT_FINISHED, and SWIPE_TO_SEE_ALL_LIGHT_SOURCES
                // goes back to SELECT_LIGHT_SOURCE.
                when (OnboardingState.reason) {
                    OnboardingReason.TAP_TO_ACTIVATE -> {
                        OnboardingUtils.showOnboardingStep(
                            fragment,
                            OnboardingReason.GREAT_FINISHED
                        )
                    }

                    OnboardingReason.SWIPE_TO_SEE_ALL_LIGHT_SOURCES -> {
                        OnboardingUtils.showOnboardingStep(
                            fragment,
                            OnboardingReason.SELECT_LIGHT_SOURCE
                        )
                    }

                    else -> {}
                }
            }
        }

        /**
         * The owner must be a Fragment; any other LifecycleOwner, such as an activity, makes the
         * cast throw ClassCastException.
         */
        fun createViewModelFactory(owner: LifecycleOwner): LoaderManager {
            return LoaderManager.getInstance(owner as androidx.fragment.app.Fragment)
        }

        /**
         * cancel stops any pending task, purge drops cancelled tasks from the queue, and setting
         * the field to null makes later calls do nothing.
         */
        @JvmStatic
        fun cancelTimer(fragment: MainFragment) {
            fragment.autoSwitchTimer?.cancel()
            fragment.autoSwitchTimer?.purge()
            fragment.autoSwitchTimer = null
        }

        /**
         * The decoded bytes are a 16-byte IV followed by the ciphertext; for example, 48 bytes
         * give a 16-byte IV and 32 bytes, or two blocks, of ciphertext. The key's UTF-8 bytes must
         * be 16, 24 or 32 long, otherwise init throws. A wrong key or IV usually makes doFinal
         * fail with a padding error.
         */
        @JvmStatic
        fun decryptAes(data: String, key: String): String {
            val bytes: ByteArray = Base64.decode(data, Base64.DEFAULT)
            // The first 16 bytes are the IV, the rest is the cipher text
            val ivBytes =
                (if (16 < bytes.size) (bytes.toList().take(16)) else (bytes.toList())).toByteArray()
            val internalData = bytes.drop(16)

            val newKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, newKeySpec, IvParameterSpec(ivBytes))

            val rs = cipher.doFinal(internalData.toByteArray())
            return String(rs, Charsets.UTF_8)
        }

        /**
         * Decryption and parsing fail separately: any decryption error is reported together with
         * the encrypted input and returns null, while parsing errors are sorted below.
         */
        fun parseCalibration(
            encryptedCalibrationString: String,
            pk: String,
            message: String,
        ): CalibrationData? {
            // Decrypt energy data
            val json: String
            try {
                json = decryptAes(encryptedCalibrationString, pk)
            } catch (e: Exception) {
                ErrorReporter.reportException("Error decrypting string: $encryptedCalibrationString", e)
                return null
            }
            try {
                val gson = GsonBuilder().setLenient().create()
                // If the input is empty, fromJson returns null, and assigning that to a non-null
                // type throws a NullPointerException, which falls into the null branch.
                val energy: CalibrationData = gson.fromJson(json, CalibrationData::class.java)
                energy.validate(AwbChannel.FULL)
                return energy
            } catch (e: Exception) {
                // The JSON is logged before the error is sorted, so it is logged even when the
                // exception is rethrown.
                IntentLauncher.log("JSON: $json")
                // Syntax, validation and null errors are reported as CRITICAL with the caller's
                // message and return null; any other exception is rethrown to the caller without
                // being reported.
                val exception: String = when (e) {
                    is JsonSyntaxException -> "CRITICAL from $message: Error parsing JSON"
                    is ValidationException -> "CRITICAL from $message: Invalid JSON"
                    is NullPointerException -> "CRITICAL from $message: Null when unwrapping JSON"
                    else -> throw e
                }
                ErrorReporter.reportException(exception, e)
                return null
            }
        }
    }

    open fun rangeFor(view: View?): Int {
        return 0
    }

    open fun defaultRange(): Int {
        return 0
    }

    open fun onViewSelected(view: View?, index: Int) {}

    abstract fun positionFor(view: View?, value: Int): Int

    abstract fun offsetFor(view: View?, value: Int): Int

    abstract fun select(key: String?, items: List<*>?): List<*>?

    abstract fun onStateChanged(state: Int)

    abstract fun onViewMoved(view: View?, x: Int, y: Int)

    abstract fun onRelease(view: View?, xSpeed: Float, ySpeed: Float)

    abstract fun accepts(view: View?, index: Int): Boolean

    abstract fun bind(first: Any?, second: Any?)

    abstract fun takeFirst(owner: r0_2?): j0_2?

    abstract fun takeSecond(owner: r0_2?): q0_2?

    abstract fun link(node: q0_2?, next: q0_2?)

    abstract fun assignThread(node: q0_2?, thread: Thread?)

    abstract fun compareAndSetFirst(owner: r0_2?, expected: j0_2?, update: j0_2?): Boolean

    abstract fun compareAndSetValue(owner: r0_2?, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetSecond(owner: r0_2?, expected: q0_2?, update: q0_2?): Boolean
}
