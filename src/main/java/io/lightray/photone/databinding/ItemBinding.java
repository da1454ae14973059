package io.lightray.photone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import io.lightray.photone.R;

import static app.bindings.RequiredViews.required;

/**
 * A row of an included item layout: the store's footer or a settings row (b root, c icon, d text,
 * also named root, icon and title), a purchase option's row (its get button, owned label and
 * detail), or the settings' unit tabs.
 */
public class ItemBinding implements ViewBinding {
	public final ConstraintLayout b;
	public final View c;
	public final TextView d;
	public final View getButton;
	public final View statusLabel;
	public final View detailLabel;
	public final ConstraintLayout root;
	public final ImageView icon;
	public final TextView title;
	public final TabLayout tabs;

	public ItemBinding(ConstraintLayout root, View icon, TextView text, View getButton, View statusLabel, View detailLabel) {
		this.b = root;
		this.c = icon;
		this.d = text;
		this.getButton = getButton;
		this.statusLabel = statusLabel;
		this.detailLabel = detailLabel;
		this.root = root;
		this.icon = icon instanceof ImageView ? (ImageView) icon : null;
		this.title = text;
		this.tabs = null;
	}

	/** The settings' unit tabs, with their section's icon, title and divider. */
	public ItemBinding(ConstraintLayout root, ImageView icon, TextView title, TabLayout tabs, View divider) {
		this.b = root;
		this.c = icon;
		this.d = title;
		this.getButton = null;
		this.statusLabel = null;
		this.detailLabel = divider;
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.tabs = tabs;
	}

	/** The footer row: its icon and text. */
	public static ItemBinding bind(View view) {
		return new ItemBinding((ConstraintLayout) view, required(view, R.id.image), required(view, R.id.title), null, null, null);
	}

	@Override
	public View getRoot() {
		return b;
	}
}
