package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the two-line tooltip (layout diffuser_tooltip): the action button and the title. */
public final class DiffuserTooltipBinding implements D0.a_2 {
	public final ConstraintLayout root;
	public final TextView actionButton;
	public final TextView title;

	public DiffuserTooltipBinding(ConstraintLayout root, TextView actionButton, TextView title) {
		this.root = root;
		this.actionButton = actionButton;
		this.title = title;
	}

	@Override
	public View a() {
		return root;
	}
}
