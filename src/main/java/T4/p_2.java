package T4;

import android.widget.NumberPicker;

import app.main.tour.LanguagePickerValueListener;

/** LanguagePickerValueListener under its minified name. */
public final class p_2 implements NumberPicker.OnValueChangeListener {
	private final LanguagePickerValueListener listener = new LanguagePickerValueListener();

	@Override
	public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
		listener.onValueChange(picker, oldValue, newValue);
	}
}
