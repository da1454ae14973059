package lightsource;

import app.onboarding.OnboardingUtils;
import app.onboarding.state.OnboardingReason;
import app.onboarding.state.OnboardingState;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.state.OnboardingFlowState;
import catalog.LightSourceItems;
import io.lightray.photone.main.view.MainFragment;

/** When the light-source list comes to rest, the source in its centre becomes the selected one. */
public final class LightSourceScrollListener extends RecyclerView.OnScrollListener {
	public final LinearSnapHelper snapHelper;
	public final MainFragment fragment;

	public LightSourceScrollListener(LinearSnapHelper snapHelper, MainFragment fragment) {
		this.snapHelper = snapHelper;
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
		View centre = snapHelper.findSnapView(recyclerView.getLayoutManager());
		if (centre == null) return;
		LightSourceItems.Item item = LightSourceItems.viewModels.get(recyclerView.getChildAdapterPosition(centre));
		OnboardingFlowState.selectedLightSource = item;
		fragment.getBinding().selectedLightSourceView.setImageDrawable(item.drawable);
		// The tour goes on once the user has swiped through the light sources.
		if (OnboardingState.reason == OnboardingReason.SWIPE_TO_SEE_ALL_LIGHT_SOURCES) {
			OnboardingUtils.showOnboardingStep(fragment, OnboardingReason.TAP_TO_ACTIVATE);
		}
	}
}
