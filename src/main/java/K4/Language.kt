package K4

import app.language.AppLanguage
import app.onboarding.OnboardingUtils

/** The language the app shows (OnboardingUtils.appLanguage). */
val appLanguage: AppLanguage
    get() = OnboardingUtils.appLanguage
