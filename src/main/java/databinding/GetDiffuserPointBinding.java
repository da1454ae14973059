package databinding;

import android.view.View;
import android.widget.TextView;

import io.lightray.photone.R;

/** One point of a diffuser's card: its mark (icon) and its text. */
public final class GetDiffuserPointBinding {
	public final View root;
	public final TextView icon;
	public final TextView text;

	public GetDiffuserPointBinding(View root, TextView icon, TextView text) {
		this.root = root;
		this.icon = icon;
		this.text = text;
	}

	public static GetDiffuserPointBinding bind(View view) {
		return new GetDiffuserPointBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.text));
	}
}
