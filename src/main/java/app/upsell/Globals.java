package app.upsell;

/** The app's shared state under the name the upgrade screen reaches it by. */
public final class Globals {
	/** Asks the billing service again what is bought: the pro upgrade and the light sources. */
	public static void refreshState() {
		ProState.refresh();
		catalog.LightSourceItems.refresh();
	}

	/** Whether the pro settings' guide was opened from the settings. */
	public static boolean proGuideShown;

	public static void markShown() {
		proGuideShown = true;
	}
}
