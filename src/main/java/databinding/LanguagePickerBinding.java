package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The language picker's binding as LanguagePickerBinder builds it (E4.l_2 under its readable name). */
public final class LanguagePickerBinding extends E4.l_2 {
	public LanguagePickerBinding(ConstraintLayout root, TextView back, ImageButton close, NumberPicker picker, View topSeparator) {
		super(root, back, close, picker, topSeparator);
	}
}
