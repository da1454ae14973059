/*
 * At process start, stores a weak reference to the application, opens the app's private shared
 * preferences named after the package, counts this launch and loads the saved language, so later
 * code can reach context, preferences and language without being handed them.
 */
package io.lightray.photone.app;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/** The application: keeps a reference to itself so that code without a context can reach one. */
public final class Photone extends Application {
	public static WeakReference<Photone> instanceRef;

	@Override
	public void onCreate() {
		super.onCreate();
		instanceRef = new WeakReference<>(this);
		app.storage.AppPreferences.appPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		int launches = app.settings.AppPreferences.getLaunchCount() + 1;
		app.storage.AppPreferences.appPreferences.edit().putInt(app.preferences.PreferenceKeys.LAUNCH_COUNT.name, launches).apply();
		app.onboarding.OnboardingUtils.appLanguage = app.language.AppLanguage.fromCode(app.storage.AppPreferences.getString(app.preferences.PreferenceKeys.LANGUAGE));
	}

	public static Context getAppContext() {
		// Only works after onCreate has run; before that instanceRef is null and this call throws.
		return instanceRef.get().getApplicationContext();
	}
}
