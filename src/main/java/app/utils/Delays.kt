package app.utils

/** The onboarding tour's animation times, in milliseconds. */
object Delays {
    @JvmField
    val base = 350L
}
