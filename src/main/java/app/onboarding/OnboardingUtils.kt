/*
 * Static helpers for the main screen's onboarding flow, plus general support code. The flow runs
 * through the shared OnboardingState. startOnboarding picks a step, and showOnboardingStep may
 * redirect it, records it as the current reason and hides the old views before the step's callback
 * runs. finishOnboarding resets the state, re-enables the controls and schedules a follow-up after
 * 700 ms. Alongside are view compatibility helpers that cache reflection results in companion
 * fields, locale application that needs appLanguage set first, null and range checks, class
 * conversions, and coroutine helpers for delay, channel draining, undispatched context switching
 * and exception handling.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.onboarding

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import app.camera.CameraPermissions
import app.camera.Cameras
import common.IntentLauncher
import app.main.helpers.animateAlpha
import app.main.helpers.animateHeight
import app.language.AppLanguage
import app.onboarding.state.OnboardingReason
import app.storage.AppPreferences
import app.preferences.PreferenceKeys
import app.onboarding.state.FlowOutcome
import app.onboarding.state.OnboardingFlowState
import app.onboarding.state.OnboardingState
import app.upsell.UpsellDialogConfig
import app.settings.AppPreferences as AppStats
import app.utils.Delays
import app.settings.ViewBindingDelegate
import io.lightray.photone.app.Photone
import io.lightray.photone.main.view.MainFragment
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Abstract base: subclasses build the launch Intent for an input and turn the returned intent and
 * result code into an output, while the open view helpers work as they are.
 */
abstract class OnboardingUtils {

    /**
     * Prefers View.setTransitionAlpha. The first NoSuchMethodError clears the shared
     * useAlphaProperty, so this call and all later ones, including getAlphaCompat, use the plain
     * alpha property.
     */
    open fun setAlphaCompat(view: View, alpha: Float) {
        if (useAlphaProperty) {
            try {
                view.setTransitionAlpha(alpha)
                return
            } catch (e: NoSuchMethodError) {
                useAlphaProperty = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes flags into the view's private mViewFlags field through reflection, replacing only the
     * bits under VISIBILITY_MASK and keeping the rest.
     */
    open fun setViewFlagsCompat(view: View, flags: Int) {
        // The lookup runs only once, because the resolved flag is set even when the field is
        // missing, so a failed lookup is never retried.
        if (!viewFlagsFieldResolved) {
            viewFlagsField = try {
                View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                null
            }
            viewFlagsFieldResolved = true
        }
        try {
            // With no field the method returns without touching the view, and an
            // IllegalAccessException below also leaves it unchanged.
            val current = viewFlagsField?.getInt(view) ?: return
            viewFlagsField?.setInt(view, (current and VISIBILITY_MASK.inv()) or flags)
        } catch (e: IllegalAccessException) {
        }
    }

    /**
     * Returns null for any context and input unless a subclass overrides it.
     */
    open fun createDefaultResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<*>? = null

    /**
     * Mirrors setAlphaCompat: it reads the transition alpha while useAlphaProperty holds, and on
     * NoSuchMethodError it turns that flag off for later calls and returns view.alpha.
     */
    open fun getAlphaCompat(view: View): Float {
        if (useAlphaProperty) {
            return try {
                view.getTransitionAlpha()
            } catch (e: NoSuchMethodError) {
                useAlphaProperty = false
                view.alpha
            }
        }
        return view.alpha
    }

    /**
     * The intent passed in may be null; buildIntent below creates the intent for a given input.
     */
    abstract fun handleActivityResult(intent: Intent?, resultCode: Int): Any?

    abstract fun buildIntent(context: Context, input: Any?): Intent

    companion object {
        /**
         * The bits of mViewFlags that setViewFlagsCompat replaces.
         */
        private const val VISIBILITY_MASK = 0x0000000C

        /**
         * Shared by both alpha helpers; nothing shown sets it back to true once it is false.
         */
        @JvmField
        var useAlphaProperty = true

        /**
         * Cached reflective handle to View.mViewFlags; it is null before the lookup and stays null
         * when the field does not exist.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldResolved = false

        @JvmField
        var appLocale: Locale? = null

        /** The phone's own language setting, whatever language the app shows. */
        @JvmStatic
        val deviceLocale: Locale
            get() = Locale.getDefault()

        /**
         * Must be assigned before applyAppLanguage runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appLanguage: AppLanguage

        @JvmField
        var isAnimating: Boolean = false

        @JvmField
        var hasShownPrompt: Boolean = false

        @JvmField
        var sessionTracker: UpsellDialogConfig? = null

        /**
         * Collapses the bottom view to height 0 over 350 ms, fades the other onboarding views over
         * 200 ms, then calls onHidden.
         */
        @JvmStatic
        fun hideOnboardingViews(fragment: MainFragment, onHidden: () -> Any?) {
            animateHeight(fragment.binding.onboardingViewBottom, 0, 350L)
            fragment.binding.onboardingViewTopHeading.animateAlpha(0.0f, 200L)
            fragment.binding.onboardingViewTopUpperImage.animateAlpha(0.0f, 200L)
            fragment.binding.onboardingViewTopLowerImage.animateAlpha(0.0f, 200L)
            fragment.binding.onboardingActionButton.animateAlpha(0.0f, 200L)
            fragment.binding.onboardingViewBottomLabel.animateAlpha(0.0f, 200L)
            fragment.binding.onboardingViewBottomImage.animateAlpha(0.0f, 200L)
            // For WHY_FRONTCAM the callback runs at once, while the fades are still going, and the
            // top label is not faded; every other reason waits for that label's fade.
            if (OnboardingState.reason == OnboardingReason.WHY_FRONTCAM) {
                onHidden()
            } else {
                // The callback runs once the top label has faded out
                fragment.binding.onboardingViewTopLabel.animateAlpha(0.0f, 200L, onEnd = { onHidden() })
            }
        }

        @JvmStatic
        fun finishOnboarding(fragment: MainFragment) {
            // State is cleared first, so startOnboarding no longer resumes a step.
            OnboardingState.pending = false
            OnboardingState.reason = OnboardingReason.NOT_ONBOARDING
            setMainControlsClickable(fragment, true)
            hideOnboardingViews(fragment, OnboardingViewsAction(fragment, 0))
            val overlay = fragment._binding
            // The skip button fades only when the binding still exists and the button is visible.
            if (overlay != null) {
                val skipView = overlay.onboardingSkipButton
                if (skipView != null && skipView.visibility == View.VISIBLE) {
                    fragment.binding.onboardingSkipButton.animateAlpha(0.0f, 200L)
                }
            }
            Delays.base
            // Runs 700 ms later, after the 350 ms collapse and the 200 ms fades started above have
            // had time to finish.
            IntentLauncher.runDelayed(MainFragmentStepRunnable(fragment, 3), 700L)
        }

        /**
         * Accepts Java whitespace or Unicode space characters; the non-breaking space U+00A0 is a
         * space char but not Java whitespace, so it counts here.
         */
        @JvmStatic
        fun isWhitespaceChar(char: Char): Boolean =
            Character.isWhitespace(char) || Character.isSpaceChar(char)

        /**
         * Removing a key from a single-element context leaves the empty context when the key is
         * the element's own, and the element otherwise.
         */
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
            if (areEqual(element.key, key)) EmptyCoroutineContext else element

        // Removes all frames up to and including the last one of the given class
        @JvmStatic
        fun trimStackTrace(className: String, exception: RuntimeException) {
            // Example: frames [X, Companion, Companion, Y] give lastIndex 2, so the trace becomes
            // [Y]. With no match, lastIndex goes from -1 to 0 and the whole trace is kept.
            val stackTrace = exception.stackTrace
            val size = stackTrace.size
            var lastIndex = -1
            for (i in 0 until size) {
                if (className == stackTrace[i].className) {
                    lastIndex = i
                }
            }
            lastIndex++
            exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, size)
        }

        /** applyAppLanguage as the language picker calls it. */
        @JvmStatic
        fun applyAppLocale(activity: Activity) = applyAppLanguage(activity)

        /**
         * Applies the language's locale to the application context first, then to the activity, so
         * both resolve resources in it.
         */
        @JvmStatic
        fun applyAppLanguage(activity: Activity) {
            val language = appLanguage
            Photone.instanceRef
            val context = Photone.getAppContext()
            val locale = language.locale
            applyLocale(context, locale)
            applyLocale(activity, locale)
        }

        @JvmStatic
        fun showOnboardingStep(fragment: MainFragment, step: OnboardingReason) {
            step.name
            // && binds tighter than ||. The front-camera step is skipped without a front camera,
            // and camera access is skipped without one or when permission is already granted. Both
            // jump to SWIPE_TO_CHANGE_MEASUREMENT, which fails both tests, so recursion stops
            // after one call.
            if (step == OnboardingReason.WHY_FRONTCAM && Cameras.frontCamera == null ||
                step == OnboardingReason.REQUEST_CAM_ACCESS && (Cameras.frontCamera == null || CameraPermissions.isGranted())
            ) {
                showOnboardingStep(fragment, OnboardingReason.SWIPE_TO_CHANGE_MEASUREMENT)
                return
            }
            OnboardingState.reason
            // The reason is set before hiding, so hideOnboardingViews sees the new step; a
            // WHY_FRONTCAM step therefore does not wait for the label fade.
            OnboardingState.reason = step
            hideOnboardingViews(fragment, ShowOnboardingStep(fragment, step))
        }

        /**
         * Keeps the range's bounds and uses a positive step, negated when the range's own step is
         * not positive. The last element is rounded to one the step reaches, e.g. withStep(1..10,
         * 4) yields 1, 5, 9.
         */
        @JvmStatic
        fun withStep(range: IntRange, step: Int): IntProgression {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step <= 0) -step else step)
        }

        @JvmStatic
        fun concat(prefix: String?, value: Any?): String = prefix + value

        /**
         * Rethrows the exception held in a failed Result's internal value; any other value, null
         * included, returns normally.
         */
        @JvmStatic
        fun throwIfFailure(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        @JvmStatic
        fun throwUninitializedProperty(propertyName: String) {
            // Frames of this companion are trimmed, so the trace starts at the code that read the
            // property.
            val exception = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
            trimStackTrace(OnboardingUtils.Companion::class.java.name, exception)
            throw exception
        }

        /**
         * Half-open range from start to end. An end of Int.MIN_VALUE returns EMPTY because end - 1
         * would wrap to Int.MAX_VALUE. Example: rangeUntil(0, 5) is 0..4.
         */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        /**
         * Works on a copy of the current configuration with the new locale. It then updates the
         * context's own resources, taking display metrics from a context created for that
         * configuration.
         */
        @JvmStatic
        fun applyLocale(context: Context, locale: Locale) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            val resources = context.createConfigurationContext(configuration).resources
            context.resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        @JvmStatic
        fun <T> viewBinding(fragment: androidx.fragment.app.Fragment, viewBindingFactory: (View) -> T): ViewBindingDelegate<T> =
            ViewBindingDelegate(fragment, viewBindingFactory)

        /** viewBinding as the calibration screens call it. */
        @JvmStatic
        fun <T> createSafeFlow(fragment: androidx.fragment.app.Fragment, viewBindingFactory: (View) -> T): ViewBindingDelegate<T> =
            viewBinding(fragment, viewBindingFactory)

        /**
         * Starts block in the caller's frame with newContext's thread-context elements installed,
         * without dispatching. The finally restores the old thread state as soon as block returns
         * or first suspends, and the caller's continuation is wrapped together with newContext.
         */
        @JvmStatic
        suspend fun <T, V> withContextUndispatched(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = updateThreadContext(newContext, countOrElement)
            try {
                block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, newContext))
            } finally {
                restoreThreadContext(newContext, oldValue)
            }
        }

        @JvmStatic
        fun newJob(): CompletableJob = Job()

        /**
         * Null-safe equality: two nulls are equal, and otherwise the first value's equals decides.
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean =
            if (first == null) second == null else first.equals(second)

        /**
         * A recorded reason is resumed, and a first run starts at WHY_FRONTCAM. From the second
         * launch on, the pro tip shows only while its flag is unset, the flow state is CLOSED and
         * nothing is pending.
         */
        @JvmStatic
        fun startOnboarding(fragment: MainFragment) {
            if (OnboardingState.reason != OnboardingReason.NOT_ONBOARDING) {
                showOnboardingStep(fragment, OnboardingState.reason)
            } else if (!AppStats.hasSeenOnboarding()) {
                showOnboardingStep(fragment, OnboardingReason.WHY_FRONTCAM)
            } else if (AppStats.getLaunchCount() >= 2 && AppStats.hasSeenOnboarding()) {
                val key = PreferenceKeys.proTipShown
                val preferences = AppPreferences.appPreferences
                // The flag is read under the key's name with a default of false, so a missing
                // entry counts as not shown.
                if (!preferences.getBoolean(key.name, false) &&
                    OnboardingFlowState.state == FlowOutcome.CLOSED &&
                    !OnboardingState.pending
                ) {
                    showOnboardingStep(fragment, OnboardingReason.PRO_TIP)
                }
            }
        }

        /**
         * This and the three checks below throw NullPointerException with this companion's frames
         * trimmed, so the trace begins at the caller; only their messages differ.
         */
        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                trimStackTrace(OnboardingUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(message: String, value: Any?) {
            if (value == null) {
                val exception = NullPointerException(message)
                trimStackTrace(OnboardingUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullMustNot(expression: String, value: Any?) {
            if (value == null) {
                val exception = NullPointerException("$expression must not be null")
                trimStackTrace(OnboardingUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullParameter(paramName: String, value: Any?) {
            if (value == null) {
                // The message names the calling method, which parameterNullMessage finds from the
                // live stack.
                val exception = NullPointerException(parameterNullMessage(paramName))
                trimStackTrace(OnboardingUtils.Companion::class.java.name, exception)
                throw exception
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36 inclusive, the bounds of Character.MIN_RADIX and
            // Character.MAX_RADIX.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        /**
         * Clamps into 0..maximumValue, e.g. (7, 5) gives 5 and (-2, 5) gives 0; a negative maximum
         * would make that range empty, so it throws.
         */
        @JvmStatic
        fun coerceInRange(value: Int, maximumValue: Int): Int {
            if (maximumValue < 0) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum 0."
                )
            }
            if (value < 0) {
                return 0
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        fun compareInts(first: Int, second: Int): Int =
            if (first < second) -1 else if (first == second) 0 else 1

        /**
         * Wraps the exception in Result's internal failure form, which throwIfFailure rethrows.
         */
        @JvmStatic
        fun failureOf(exception: Throwable): Any = Result.Failure(exception)

        // Skips the frames of this class to name the calling method
        @JvmStatic
        fun parameterNullMessage(paramName: String): String {
            val stackTrace = Thread.currentThread().stackTrace
            val className = OnboardingUtils.Companion::class.java.name
            var i = 0
            // The first loop steps past frames before this companion, such as getStackTrace
            // itself. The second steps past the companion's own frames, so i lands on the caller.
            // This needs a companion frame on the stack, as when called from
            // checkNotNullParameter.
            while (stackTrace[i].className != className) {
                i++
            }
            while (stackTrace[i].className == className) {
                i++
            }
            val caller = stackTrace[i]
            return "Parameter specified as non-null is null: method " + caller.className + "." +
                caller.methodName + ", parameter " + paramName
        }

        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // Zero or negative times return without suspending.
            if (timeMillis <= 0L) {
                return
            }
            suspendCancellableCoroutine<Unit> { continuation ->
                if (timeMillis < Long.MAX_VALUE) {
                    delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
                }
            }
        }

        /**
         * Emits every received element in order. When consume is true, the channel is cancelled on
         * exit: with null after normal completion, with the failure itself if it is a
         * CancellationException, and otherwise with a CancellationException caused by the failure.
         */
        @JvmStatic
        suspend fun <T> emitAll(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
            var cause: Throwable? = null
            try {
                for (element in channel) {
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                cause = e
                throw e
            } finally {
                if (consume) {
                    var cancellation: CancellationException? = null
                    if (cause != null) {
                        cancellation = cause as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(cause)
                        }
                    }
                    channel.cancel(cancellation)
                }
            }
        }

        /**
         * Sets both control groups together; finishOnboarding passes true.
         */
        @JvmStatic
        fun setMainControlsClickable(fragment: MainFragment, clickable: Boolean) {
            fragment.binding.mainControls.isClickable = clickable
            fragment.binding.sideControls.isClickable = clickable
        }

        /**
         * A case-insensitive compare checks the uppercase forms, then their lowercase forms, which
         * also catches pairs whose uppercase forms differ but lowercase forms match.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper ||
                Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        /**
         * Lookup in a single-element context: returns the element when its key matches, and null
         * otherwise.
         */
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
            if (!areEqual(element.key, key)) null else element

        /**
         * Uses the dispatcher when it implements Delay, otherwise the shared DefaultDelay.
         */
        @JvmStatic
        fun delayOf(context: CoroutineContext): Delay =
            context[ContinuationInterceptor] as? Delay ?: DefaultDelay

        /**
         * Unwraps the Java class behind a Kotlin class; for Int::class this is the primitive int
         * class.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> =
            (kClass as ClassBasedDeclarationContainer).jClass as Class<T>

        /**
         * Like javaClassOf, but the nine primitive classes, void included, become their boxed
         * forms, e.g. int becomes java.lang.Integer; other classes pass through.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun <T : Any> javaObjectTypeOf(kClass: KClass<T>): Class<T> {
            val jClass = (kClass as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) {
                return jClass as Class<T>
            }
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            } as Class<T>
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> kotlinClassOf(jClass: Class<T>): KClass<T> =
            Reflection.getOrCreateKotlinClass(jClass) as KClass<T>

        // Last value a progression from start towards end actually reaches with the given step
        @JvmStatic
        fun lastElementOf(start: Int, end: Int, step: Int): Int {
            // Example: for start 0, end 10, step 3, end mod 3 is 1 and start mod 3 is 0, so last
            // drops by 1 to 9. Remainders are made non-negative first so that negative bounds
            // work.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
                    val difference = (endMod - startMod) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For start 10, end 0, step -3 the mods are 1 and 0, so last rises to 1, giving
                // 10, 7, 4, 1. When start does not pass end in the step's direction, end is
                // returned unchanged.
                if (start > end) {
                    val divisor = -step
                    val startRemainder = start % divisor
                    val startMod = if (startRemainder < 0) startRemainder + divisor else startRemainder
                    val endRemainder = end % divisor
                    val endMod = if (endRemainder < 0) endRemainder + divisor else endRemainder
                    val difference = (startMod - endMod) % divisor
                    last += if (difference < 0) difference + divisor else difference
                }
            }
            return last
        }

        /**
         * Passes the exception to the context's CoroutineExceptionHandler when there is one; with
         * none, the fallback handler runs directly.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var handledException = exception
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // A handler that rethrows the same exception passes it on unchanged; a different
                // throwable is wrapped with the original kept as suppressed, so neither is lost.
                if (exception !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(exception)
                    handledException = wrapped
                }
                handleCoroutineExceptionImpl(context, handledException)
                return
            }
            handleCoroutineExceptionImpl(context, exception)
        }
    }
}
