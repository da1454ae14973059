package app.settings

import android.view.View
import androidx.fragment.app.Fragment
import app.onboarding.OnboardingUtils

/** OnboardingUtils.viewBinding as the Kotlin screens call it, on the fragment. */
fun <T> Fragment.viewBinding(bind: (View) -> T): ViewBindingDelegate<T> = OnboardingUtils.viewBinding(this, bind)
