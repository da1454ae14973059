package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the store (layout fragment_store), as StoreBindingFunction builds it: close, safe area, the product cards and the footer. */
public final class FragmentStoreBinding implements ViewBinding {
	public final ConstraintLayout root;
	public final View closeButton;
	public final View safeArea;
	public final LinearLayout productList;
	public final ItemBinding footer;

	public FragmentStoreBinding(ConstraintLayout root, ImageButton closeButton, View safeArea, LinearLayout productList, ItemBinding footer) {
		this.root = root;
		this.closeButton = closeButton;
		this.safeArea = safeArea;
		this.productList = productList;
		this.footer = footer;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}
}
