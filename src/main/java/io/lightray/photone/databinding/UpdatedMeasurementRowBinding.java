/*
 * Binds one row layout, the type that FragmentUpdatedMeasurementsBinding holds three of. bind
 * casts the row's view to ConstraintLayout and looks up its image, badge, detail and title by id
 * under that view with required, then the constructor stores them. Because the constructor is
 * public, a caller can also pass views it already has.
 */
package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/** View binding of one light source's row on the updated measurements screen (layout item_updated_measurement). */
public final class UpdatedMeasurementRowBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final ImageView image;
	public final ImageView badge;
	public final TextView detail;
	public final TextView title;

	public UpdatedMeasurementRowBinding(ConstraintLayout root, ImageView image, ImageView badge, TextView detail, TextView title) {
		this.root = root;
		this.image = image;
		this.badge = badge;
		this.detail = detail;
		this.title = title;
	}

	public static UpdatedMeasurementRowBinding bind(View view) {
		return new UpdatedMeasurementRowBinding((ConstraintLayout) view, required(view, R.id.image), required(view, R.id.badge), required(view, R.id.detail), required(view, R.id.title));
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
