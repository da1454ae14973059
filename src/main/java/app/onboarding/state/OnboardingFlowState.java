package app.onboarding.state;

import app.camera.state.LightController;
import catalog.LightSourceItems;

/** The light-source picker's state and the item selected in it (at first the active light source). */
public final class OnboardingFlowState {
	public static FlowOutcome state = FlowOutcome.CLOSED;
	public static LightSourceItems.Item selectedLightSource = LightSourceItems.find(LightController.lightSource);
}
