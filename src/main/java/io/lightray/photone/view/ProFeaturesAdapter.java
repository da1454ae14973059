/*
 * Feeds a RecyclerView one page per ProFeatureItem in the given list. Each page is inflated from
 * item_pro_feature. Binding a page looks up its image, title and message views and fills them from
 * the item at that position.
 */
package io.lightray.photone.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.lightray.photone.models.ProFeatureItem;
import io.lightray.photone.R;

/** The upgrade screen's slides (2): one pro feature each, with its icon, title and subtitle. */
public final class ProFeaturesAdapter extends RecyclerView.Adapter<ProFeaturesAdapter.Holder> {
	public static final class Holder extends RecyclerView.ViewHolder {
		Holder(View view) {
			super(view);
		}
	}

	public final int kind;
	public final List<ProFeatureItem> items;

	public ProFeaturesAdapter(int kind, List<ProFeatureItem> items) {
		this.kind = kind;
		this.items = items;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the view to its parent itself.
		return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_feature, parent, false));
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// Holder keeps no view references, so the views are looked up on every bind. A null icon
		// clears the image, so a recycled page does not keep an earlier icon.
		ProFeatureItem item = items.get(position);
		((ImageView) holder.itemView.findViewById(R.id.image)).setImageDrawable(item.getIcon());
		((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) holder.itemView.findViewById(R.id.message)).setText(item.getSubtitle());
	}

	@Override
	public int getItemCount() {
		// The adapter keeps the caller's list rather than a copy, and the count is read from it
		// each time. Changing that list needs a notify call to redraw.
		return items.size();
	}
}
