/*
 * Restarts the placement video each time it ends, so it plays in a loop. onCompletion first checks
 * that the fragment still has a view, so nothing is started once that view is gone.
 */
package diffuserui;

import android.media.MediaPlayer;

import io.lightray.photone.diffuser.PlaceAccessoryFragment;

/** The placement video (1) plays again when it ends. */
public final class AccessoryCompletionListener implements MediaPlayer.OnCompletionListener {
	public final int kind;
	public final PlaceAccessoryFragment fragment;

	public AccessoryCompletionListener(int kind, PlaceAccessoryFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		if (fragment.getView() != null) fragment.getBinding().videoView.start();
	}
}
