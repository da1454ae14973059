/*
 * Restarts the crosshairs instruction video each time playback completes, so it loops.
 */
package app.diffuser;

import android.media.MediaPlayer;

import io.lightray.photone.diffuser.AdjustCrosshairsFragment;

/** The instruction video (0) plays again when it ends. */
public final class CrosshairsCompletionListener implements MediaPlayer.OnCompletionListener {
	public final int kind;
	public final AdjustCrosshairsFragment fragment;

	public CrosshairsCompletionListener(int kind, AdjustCrosshairsFragment fragment) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// Once the fragment's view is gone its binding can't be used, so a completion after
		// teardown does nothing.
		if (fragment.getView() != null) fragment.getBinding().video.start();
	}
}
