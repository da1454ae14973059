package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the language picker (layout fragment_language_picker), as LanguagePickerBinder builds it:
 * the back text (applies), the close button, the picker and the top separator.
 */
public final class LanguagePickerBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView back;
	public final ImageButton close;
	public final View topSeparator;
	public final NumberPicker picker;

	public LanguagePickerBinding(ConstraintLayout root, TextView back, ImageButton close, NumberPicker picker, View topSeparator) {
		this.root = root;
		this.back = back;
		this.close = close;
		this.topSeparator = topSeparator;
		this.picker = picker;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
