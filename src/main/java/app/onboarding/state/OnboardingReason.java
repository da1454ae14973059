package app.onboarding.state;

/** The steps of the onboarding tour, in order; NOT_ONBOARDING when no tour runs. */
public enum OnboardingReason {
	NOT_ONBOARDING,
	WHY_FRONTCAM,
	REQUEST_CAM_ACCESS,
	SWIPE_TO_CHANGE_MEASUREMENT,
	SELECT_LIGHT_SOURCE,
	SWIPE_TO_SEE_ALL_LIGHT_SOURCES,
	TAP_TO_ACTIVATE,
	GREAT_FINISHED,
	PRO_TIP
}
