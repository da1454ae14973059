package app.common;

import app.onboarding.state.FlowOutcome;
import app.onboarding.state.OnboardingFlowState;

/** Runs once the light-source list has opened (4): the picker is OPEN and takes taps. */
public final class IndexedTask implements Runnable {
	public final int kind;

	public IndexedTask(int kind) {
		this.kind = kind;
	}

	@Override
	public void run() {
		OnboardingFlowState.state = FlowOutcome.OPEN;
	}
}
