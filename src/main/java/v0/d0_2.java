package v0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** androidx.recyclerview.widget.RecyclerView.ViewHolder under its minified name. */
public abstract class d0_2 extends RecyclerView.ViewHolder {
	public d0_2(View itemView) {
		super(itemView);
	}
}
