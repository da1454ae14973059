package E4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the language picker (FragmentLanguagePickerBinding): b the back text (applies),
 * c the close button, d the picker (also named picker), e the top separator.
 */
public class l_2 implements ViewBinding {
	public final ConstraintLayout a;
	public final TextView b;
	public final ImageButton c;
	public final NumberPicker d;
	public final View e;
	public final NumberPicker picker;

	public l_2(ConstraintLayout root, TextView back, ImageButton close, NumberPicker picker, View topSeparator) {
		this.a = root;
		this.b = back;
		this.c = close;
		this.d = picker;
		this.e = topSeparator;
		this.picker = picker;
	}

	@Override
	public View getRoot() {
		return a;
	}
}
