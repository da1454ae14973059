/*
 * Drives the store through the app's real screens. Each test launches the app, skips the welcome
 * screen and opens the store, either by its button or by navigating with a trigger product. It
 * then checks the product cards, the logged analytics event, and where the footer and close
 * buttons lead. Screen.idle is called after every click or navigation so the next screen is in
 * place before anything is read. Closing every screen after each test lets the next test start
 * from a fresh launch.
 */
package io.lightray.photone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.Analytics;
import io.lightray.photone.models.Guide;

/** The store, opened from the main screen with billing answering unpaid. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	@After
	public void closeScreens() {
		Screen.closeAll();
	}

	/**
	 * A null trigger opens the store as a user does, with the main screen's store button. Any
	 * other value navigates straight to the store with that trigger, which is a product name such
	 * as FL_ACTINIC.
	 */
	private static Activity store(String trigger) throws Exception {
		Activity activity = Screen.launch();
		Screen.skipWelcome(activity);
		if (trigger == null) {
			activity.findViewById(R.id.store_button).performClick();
		} else {
			NavHostFragment.findNavController(Screen.currentScreen(activity)).navigate(new app.onboarding.StoreAction(trigger));
		}
		Screen.idle();
		return activity;
	}

	/**
	 * Gives the navigation destination id of the fragment on top, for comparing with the graph's
	 * ids such as R.id.storeFragment or R.id.mainFragment.
	 */
	private static int screen(Activity activity) {
		return NavHostFragment.findNavController(Screen.currentScreen(activity)).getCurrentDestination().getId();
	}

	private static String title(ViewGroup card) {
		return ((TextView) card.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void theStoreShowsEveryLightSourceTheFreeOneOwnedAndTheOthersToBuy() throws Exception {
		Activity activity = store(null);
		assertEquals(R.id.storeFragment, screen(activity));
		ViewGroup cards = activity.findViewById(R.id.product_list);
		// Four cards: the free light source first, owned with no get button, then three to buy at
		// indices 1 to 3, each with its get button shown.
		assertEquals(4, cards.getChildCount());
		assertEquals("Full-spectrum LED", title((ViewGroup) cards.getChildAt(0)));
		View owned = cards.getChildAt(0);
		assertEquals(View.VISIBLE, owned.findViewById(R.id.owned_label).getVisibility());
		assertEquals(View.GONE, owned.findViewById(R.id.get_button).getVisibility());
		for (int i = 1; i < 4; i++) {
			View toBuy = cards.getChildAt(i);
			assertEquals(View.GONE, toBuy.findViewById(R.id.owned_label).getVisibility());
			assertEquals(View.VISIBLE, toBuy.findViewById(R.id.get_button).getVisibility());
		}
		// The events' text is the failure message, so a failing run prints every logged event.
		// Opening by the button logs the trigger as button.
		assertTrue(Analytics.INSTANCE.events.toString(), Analytics.INSTANCE.events.toString().contains("Show Store {Trigger Product=button}"));
	}

	@Test
	public void theTriggerProductComesFirst() throws Exception {
		// With FL_ACTINIC as trigger, that card moves to the top, still to buy, and the free light
		// source drops to second place.
		Activity activity = store("FL_ACTINIC");
		ViewGroup cards = activity.findViewById(R.id.product_list);
		assertEquals("Actinic fluorescent", title((ViewGroup) cards.getChildAt(0)));
		assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.get_button).getVisibility());
		assertEquals("Full-spectrum LED", title((ViewGroup) cards.getChildAt(1)));
	}

	@Test
	public void theFooterOpensTheLightSourceGuideAndCloseLeavesTheStore() throws Exception {
		Activity activity = store(null);
		// The footer opens the web guide screen with the light-source guide as its initialGuide
		// argument. Back returns to the store, whose close button then leads to the main screen.
		activity.findViewById(R.id.store_footer).performClick();
		Screen.idle();
		assertEquals(R.id.webviewFragment, screen(activity));
		assertEquals(Guide.CHOOSE_LIGHT_SOURCE_SETTING, Screen.currentScreen(activity).getArguments().getSerializable("initialGuide"));
		activity.onBackPressed();
		Screen.idle();
		activity.findViewById(R.id.close_button).performClick();
		Screen.idle();
		assertEquals(R.id.mainFragment, screen(activity));
	}
}
