package core;

import links.SupportLinks;

/** Where the settings' links to the web and mail are made (read before each IntentLauncher call). */
public final class OutOfBetaRoute {
	public static final SupportLinks supportLinks = new SupportLinks();
}
