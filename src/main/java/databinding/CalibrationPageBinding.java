package databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

/** A page of a calibration flow: its content, with a primary and a secondary part shown by the diffuser hint. */
public final class CalibrationPageBinding implements ViewBinding {
	public final View root;
	public final View contentView;
	public final View primaryView;
	public final View secondaryView;

	public CalibrationPageBinding(View root, View contentView, View primaryView, View secondaryView) {
		this.root = root;
		this.contentView = contentView;
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
	}

	@Override
	public View getRoot() {
		return root;
	}
}
