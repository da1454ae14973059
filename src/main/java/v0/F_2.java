package v0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** androidx.recyclerview.widget.RecyclerView.Adapter under its minified name: a getItemCount, c onBindViewHolder, d onCreateViewHolder. */
public abstract class F_2<VH extends d0_2> extends RecyclerView.Adapter<VH> {
	public abstract int a();

	public abstract void c(VH holder, int position);

	public abstract VH d(RecyclerView parent);

	@Override
	public final int getItemCount() {
		return a();
	}

	@Override
	public final void onBindViewHolder(VH holder, int position) {
		c(holder, position);
	}

	@Override
	public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
		return d((RecyclerView) parent);
	}
}
