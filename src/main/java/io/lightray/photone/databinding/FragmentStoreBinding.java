package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The store's binding as StoreBindingFunction builds it (E4.p_2 under its readable name). */
public final class FragmentStoreBinding extends E4.p_2 {
	public FragmentStoreBinding(ConstraintLayout root, ImageButton closeButton, View safeArea, LinearLayout productList, ItemBinding footer) {
		super(root, closeButton, safeArea, productList, footer);
	}
}
