package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the two-line tooltip (layout diffuser_tooltip): the action button and the title. */
public final class DiffuserTooltipBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final TextView actionButton;
	public final TextView title;

	public DiffuserTooltipBinding(ConstraintLayout root, TextView actionButton, TextView title) {
		this.root = root;
		this.actionButton = actionButton;
		this.title = title;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
