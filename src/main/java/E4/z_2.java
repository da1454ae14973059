package E4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.lightray.photone.databinding.LightSourceDisplayBinding;

/** View binding of a store product card (layout item_store_product): b root, f the option rows. */
public final class z_2 extends LightSourceDisplayBinding {
	public final int a;
	public final ConstraintLayout b;
	public final ConstraintLayout d;
	public final LinearLayout f;
	public final TextView g;
	public final TextView h;

	public z_2(ConstraintLayout root, ImageView image, ConstraintLayout header, LinearLayout options, TextView description, TextView title, int kind) {
		super(image);
		this.a = kind;
		this.b = root;
		this.d = header;
		this.f = options;
		this.g = description;
		this.h = title;
	}
}
