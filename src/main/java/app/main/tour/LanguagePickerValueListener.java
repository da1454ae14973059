/*
 * Logs each change of the language picker value as a setting change, without storing the value.
 */
package app.main.tour;

import android.widget.NumberPicker;

import services.Globals;

public final class LanguagePickerValueListener implements NumberPicker.OnValueChangeListener {
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        Globals.tracker.logSettingChange();
    }
}
