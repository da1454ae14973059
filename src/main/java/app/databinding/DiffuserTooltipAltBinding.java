package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the one-line tooltip (layout diffuser_tooltip_alt): the message and the title. */
public final class DiffuserTooltipAltBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView message;
	public final TextView title;

	public DiffuserTooltipAltBinding(ConstraintLayout root, TextView message, TextView title) {
		this.root = root;
		this.message = message;
		this.title = title;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
