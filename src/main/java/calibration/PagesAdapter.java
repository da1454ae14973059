/*
 * Feeds a RecyclerView from one of two sources, chosen by the constructor. With a MainFragment it
 * lists LightSourceItems.viewModels as square icons. With a page list it inflates the instruction
 * page layout and fills it from InstructionPage objects. Whether pages is null decides the branch
 * in creating, binding and counting, so the two modes never mix within one adapter.
 */
package calibration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.diffuser.InstructionPage;
import catalog.LightSourceItems;
import io.lightray.photone.R;
import databinding.CalibrationPageBinding;
import io.lightray.photone.main.view.MainFragment;
import ui.Owner;

/**
 * The main screen's light-source list (one 96 dp icon per light source), or the pages of a
 * walkthrough: the diffuser instructions (kind 1).
 */
public final class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.Holder> implements Owner {
	/**
	 * icon is the page layout's image view in page mode, and the item view itself in icon mode.
	 */
	public static final class Holder extends RecyclerView.ViewHolder {
		public final ImageView icon;

		Holder(View view, ImageView icon) {
			super(view);
			this.icon = icon;
		}
	}

	public final MainFragment fragment;
	public final int kind;
	public final List<?> pages;

	public PagesAdapter(MainFragment fragment) {
		this.fragment = fragment;
		// Null pages selects icon mode in every method below.
		this.kind = -1;
		this.pages = null;
	}

	/**
	 * pages must hold InstructionPage objects, because onBindViewHolder casts each one. A null
	 * list falls back to icon mode.
	 */
	public PagesAdapter(int kind, List<?> pages) {
		this.fragment = null;
		this.kind = kind;
		this.pages = pages;
	}

	/** Shows a calibration flow page. */
	public static void showPage(CalibrationPageBinding page) {
		page.getRoot().setVisibility(android.view.View.VISIBLE);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (pages != null) {
			View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruction_page, parent, false);
			return new Holder(page, page.findViewById(R.id.image));
		}
		ImageView icon = new ImageView(parent.getContext());
		// Converts 96 dp to pixels. At density 2.0 the icon is 192 px square; the cast truncates,
		// so 96 × 1.33 = 127.68 gives 127.
		int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
		icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		return new Holder(icon, icon);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		if (pages != null) {
			InstructionPage page = (InstructionPage) pages.get(position);
			((TextView) holder.itemView.findViewById(R.id.title)).setText(page.title);
			((TextView) holder.itemView.findViewById(R.id.headline)).setText(page.headline);
			((TextView) holder.itemView.findViewById(R.id.description)).setText(page.description);
			holder.icon.setImageDrawable(page.image);
			// Returning here keeps the icon binding below from running for a page.
			return;
		}
		// viewModels was built in LightSourceType.values() order, so the position equals the
		// type's ordinal.
		LightSourceItems.Item item = LightSourceItems.viewModels.get(position);
		holder.icon.setImageDrawable(item.drawable);
		// The enum constant's name, such as LED_FS, becomes the accessibility description.
		holder.icon.setContentDescription(item.lightSource.name());
	}

	@Override
	public int getItemCount() {
		// In icon mode there is one row per LightSourceType, since viewModels holds one item per
		// type.
		return pages != null ? pages.size() : LightSourceItems.viewModels.size();
	}
}
