package delegates

import android.view.View
import androidx.fragment.app.Fragment
import app.onboarding.OnboardingUtils
import app.settings.ViewBindingDelegate

/** OnboardingUtils.viewBinding under the name the calibration screen calls it by. */
fun <T> Fragment.createSafeFlow(bind: (View) -> T): ViewBindingDelegate<T> = OnboardingUtils.viewBinding(this, bind)
