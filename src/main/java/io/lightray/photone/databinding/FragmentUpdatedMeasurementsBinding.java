/*
 * Holds the updated measurements screen's views: the close, done and learn-more buttons, the safe
 * area, and three nested row bindings. The constructor only stores what it is given and nothing
 * here looks views up, so the caller must pass each row already bound. getRoot returns the top
 * ConstraintLayout.
 */
package io.lightray.photone.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the updated measurements screen (layout fragment_updated_measurements). */
public final class FragmentUpdatedMeasurementsBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View closeButton;
	public final View doneButton;
	/**
	 * These are nested bindings, not views. Each row's own views are reached through its fields,
	 * and its top view through its getRoot.
	 */
	public final UpdatedMeasurementRowBinding firstRow;
	public final UpdatedMeasurementRowBinding secondRow;
	public final UpdatedMeasurementRowBinding thirdRow;
	public final View learnMoreButton;
	public final View safeArea;

	public FragmentUpdatedMeasurementsBinding(ConstraintLayout root, View closeButton, View doneButton, UpdatedMeasurementRowBinding firstRow, UpdatedMeasurementRowBinding secondRow, UpdatedMeasurementRowBinding thirdRow, View learnMoreButton, View safeArea) {
		this.root = root;
		this.closeButton = closeButton;
		this.doneButton = doneButton;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.thirdRow = thirdRow;
		this.learnMoreButton = learnMoreButton;
		this.safeArea = safeArea;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
