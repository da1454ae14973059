/*
 * Maps a legal page name to a relative path, using a language-specific page name where the table
 * has one.
 */
package app.settings;

import app.onboarding.OnboardingUtils;

import app.language.AppLanguage;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public abstract class LegalLinks {
	public static final Map urlsByLanguage;

	static {
		Pair[] pages = new Pair[]{new Pair("terms", "terms-de"), new Pair("privacy", "privacy-de")};

		Map pageMap = MapsKt.mapOf(pages);

		urlsByLanguage = MapsKt.mapOf(new Pair(AppLanguage.DE, pageMap));
	}

	/**
	 * With appLanguage DE, "terms" gives "/terms-de/". With any other language, or for a page
	 * missing from the table, the name is kept, so "terms" gives "/terms/".
	 */
	public static String getLegalUrl(String page) {

		// Fails if the app language has not been set yet.
		AppLanguage appLanguage = OnboardingUtils.appLanguage;

		if (appLanguage == null) {
			OnboardingUtils.throwUninitializedProperty("appLanguage");
			throw null;
		}

		Map localizedPages = (Map) urlsByLanguage.get(appLanguage);

		if (localizedPages != null) {
			String localizedPage = (String) localizedPages.get(page);

			if (localizedPage != null) {
				page = localizedPage;
			}
		}

		return "/" + page + "/";
	}
}
