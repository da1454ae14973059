package app.onboarding.state;

/** Where the onboarding tour stands. */
public final class OnboardingState {
	/** The step shown now. */
	public static OnboardingReason reason = OnboardingReason.NOT_ONBOARDING;
	/** A step saved to be shown again later (after the camera explanation). */
	public static OnboardingReason pendingReason = OnboardingReason.NOT_ONBOARDING;
	public static boolean pending;
	public static boolean proTipEnabled;
	public static boolean holdModeActive;
	public static boolean skipEnabled;
	public static boolean showRequested;
}
