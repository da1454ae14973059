/*
 * Handles the two buttons of the language picker, with the id given at construction choosing the
 * branch. The apply branch reads the picker value as an index into AppLanguage.values(). When that
 * language differs from the shared OnboardingUtils.appLanguage, the branch saves it, updates the
 * shared field, reapplies the activity locale, reports analytics, shows a toast and restarts the
 * app. The close branch only restarts.
 */
package app.main.tour;

import android.view.View;
import android.widget.Toast;

import app.onboarding.OnboardingUtils;
import app.settings.AppPreferences;
import kotlin.collections.MapsKt;
import app.analytics.Analytics;
import services.Globals;
import device.DeviceInfo;
import kotlin.Pair;
import io.lightray.photone.R;
import io.lightray.photone.view.LanguagePickerFragment;
import app.language.AppLanguage;
import analytics.AnalyticsTracker;

/** Click handlers of the language picker; the id selects close (0) or apply (other). */
public final class LanguagePickerClickListener implements View.OnClickListener {
    /**
     * 0 selects close; every other value selects apply.
     */
    public final int id;
    public final LanguagePickerFragment fragment;

    public LanguagePickerClickListener(LanguagePickerFragment languagePickerFragment, int id) {
        this.id = id;
        this.fragment = languagePickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        LanguagePickerFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                // Restarts without saving anything, so the language stays as it was.
                DeviceInfo.restartApp(fragment);
                return;
            }
            default: {
                OnboardingUtils.checkNotNullParameter("this$0", fragment);
                Globals.tracker.logButtonPress();
                // appLanguage must be set before any apply click; while it is null, this branch
                // ends in an exception.
                AppLanguage appLanguage = OnboardingUtils.appLanguage;
                if (appLanguage == null) {
                    OnboardingUtils.throwUninitializedProperty("appLanguage");
                    throw null;
                }
                // The picker value is used directly as an index into values(), so the picker range
                // must match the enum order: a value of 2 selects the third declared language.
                AppLanguage[] languages = AppLanguage.values();
                // Only act when the picked language differs from the current one
                if (appLanguage != languages[fragment.getBinding().picker.getValue()]) {
                    AppLanguage selected = languages[fragment.getBinding().picker.getValue()];
                    OnboardingUtils.checkNotNullParameter("language", selected);
                    // The preference and the shared field are both updated before the locale is
                    // applied and the app restarts.
                    AppPreferences.setLanguage(selected);
                    OnboardingUtils.appLanguage = selected;
                    OnboardingUtils.applyAppLocale(fragment.requireActivity());
                    AnalyticsTracker analyticsTracker = Analytics.tracker;
                    analyticsTracker.trackEventWithParams("Language Change", MapsKt.mapOf(new Pair("Language", selected.code)));
                    // Read again after the assignment above, so the user property carries the same
                    // code as the event.
                    AppLanguage current = OnboardingUtils.appLanguage;
                    if (current == null) {
                        OnboardingUtils.throwUninitializedProperty("appLanguage");
                        throw null;
                    }
                    analyticsTracker.setUserProperty("App Language", current.code);
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.language_changed), Toast.LENGTH_SHORT).show();
                    // Runs last, after the toast is queued.
                    DeviceInfo.restartApp(fragment);
                    return;
                }
                // Same language as the current one: beyond the button press, nothing is saved,
                // logged or restarted.
                return;
            }
        }
    }
}
