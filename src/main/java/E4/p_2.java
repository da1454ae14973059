package E4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.lightray.photone.databinding.ItemBinding;

/** View binding of the store (layout fragment_store): b close, c safe area, d the product cards, e the footer. */
public class p_2 implements ViewBinding {
	public final ConstraintLayout a;
	public final View b;
	public final View c;
	public final LinearLayout d;
	public final ItemBinding e;

	public p_2(ConstraintLayout root, View closeButton, View safeArea, LinearLayout productList, ItemBinding footer) {
		this.a = root;
		this.b = closeButton;
		this.c = safeArea;
		this.d = productList;
		this.e = footer;
	}

	@Override
	public final View getRoot() {
		return this.a;
	}
}
