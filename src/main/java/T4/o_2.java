package T4;

import android.view.View;

import app.main.tour.LanguagePickerClickListener;
import io.lightray.photone.view.LanguagePickerFragment;

/** LanguagePickerClickListener under its minified name: 0 closes, any other id applies. */
public final class o_2 implements View.OnClickListener {
	private final LanguagePickerClickListener listener;

	public o_2(LanguagePickerFragment fragment, int id) {
		this.listener = new LanguagePickerClickListener(fragment, id);
	}

	@Override
	public void onClick(View view) {
		listener.onClick(view);
	}
}
