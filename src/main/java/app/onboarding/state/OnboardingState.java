package app.onboarding.state;

/** Where the onboarding tour stands. */
public final class OnboardingState {
	/** The step shown now. */
	public static OnboardingReason reason = OnboardingReason.NOT_ONBOARDING;
	/** The step the camera prompt's answer goes on from; NOT_ONBOARDING starts or resumes the tour. */
	public static OnboardingReason currentReason = OnboardingReason.NOT_ONBOARDING;
	/** A step saved to be shown again later (after the camera explanation). */
	public static OnboardingReason pendingReason = OnboardingReason.NOT_ONBOARDING;
	public static boolean pending;
	public static boolean proTipEnabled;
	public static boolean holdModeActive;
	public static boolean skipEnabled = true;
	public static boolean showRequested;
}
