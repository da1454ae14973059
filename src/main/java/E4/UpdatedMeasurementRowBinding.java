package E4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Z_2;

import io.lightray.photone.R;

/** View binding of one light source's row on the updated measurements screen (layout item_updated_measurement). */
public final class UpdatedMeasurementRowBinding implements D0.a_2 {
	public final ConstraintLayout a;
	public final ImageView b;
	public final ImageView c;
	public final TextView d;
	public final TextView e;

	public UpdatedMeasurementRowBinding(ConstraintLayout root, ImageView image, ImageView badge, TextView detail, TextView title) {
		this.a = root;
		this.b = image;
		this.c = badge;
		this.d = detail;
		this.e = title;
	}

	public static UpdatedMeasurementRowBinding bind(View view) {
		int id = R.id.image;
		ImageView image = Z_2.o(view, id);
		if (image != null) {
			id = R.id.badge;
			ImageView badge = Z_2.o(view, id);
			if (badge != null) {
				id = R.id.detail;
				TextView detail = Z_2.o(view, id);
				if (detail != null) {
					id = R.id.title;
					TextView title = Z_2.o(view, id);
					if (title != null) {
						return new UpdatedMeasurementRowBinding((ConstraintLayout) view, image, badge, detail, title);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final View a() {
		return this.a;
	}
}
