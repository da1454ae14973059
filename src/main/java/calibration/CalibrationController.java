package calibration;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import catalog.LightSourceItems;
import databinding.CalibrationPageBinding;
import io.lightray.photone.main.view.MainFragment;
import ui.Owner;

/** The main screen's light-source list: one 96 dp icon per light source. */
public final class CalibrationController extends RecyclerView.Adapter<CalibrationController.Holder> implements Owner {
	public static final class Holder extends RecyclerView.ViewHolder {
		public final ImageView icon;

		Holder(ImageView icon) {
			super(icon);
			this.icon = icon;
		}
	}

	public final MainFragment fragment;

	public CalibrationController(MainFragment fragment) {
		this.fragment = fragment;
	}

	/** Shows a calibration flow page. */
	public static void showPage(CalibrationPageBinding page) {
		page.a().setVisibility(android.view.View.VISIBLE);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView icon = new ImageView(parent.getContext());
		int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
		icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		return new Holder(icon);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		LightSourceItems.Item item = LightSourceItems.viewModels.get(position);
		holder.icon.setImageDrawable(item.drawable);
		holder.icon.setContentDescription(item.lightSource.name());
	}

	@Override
	public int getItemCount() {
		return LightSourceItems.viewModels.size();
	}
}
