package app.onboarding.state;

/** The light-source picker: open, moving between states, or closed. */
public enum FlowOutcome {
	OPEN,
	TRANSITION,
	CLOSED
}
