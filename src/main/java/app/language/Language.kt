package app.language

import app.onboarding.OnboardingUtils

/** The language the app shows (OnboardingUtils.appLanguage). */
val appLanguage: AppLanguage
    get() = OnboardingUtils.appLanguage
