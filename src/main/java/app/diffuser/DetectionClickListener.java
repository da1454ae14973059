package app.diffuser;

import kotlin.jvm.internal.Ref;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.main.helpers.AppUtilsKt;
import device.DeviceInfo;
import io.lightray.photone.R;
import io.lightray.photone.diffuser.DiffuserDetectionFragment;

/**
 * The diffuser detection screen's buttons: later (0) leaves, help (1) and the tooltip's action (3)
 * explain how the diffuser sits, the diffuser button (2) points at it again, and continue (4)
 * shows what to check and then leaves.
 */
public final class DetectionClickListener implements View.OnClickListener {
	public final DiffuserDetectionFragment fragment;
	public final int kind;
	public final Ref.ObjectRef message;

	public DetectionClickListener(DiffuserDetectionFragment fragment, int kind) {
		this(fragment, kind, null);
	}

	public DetectionClickListener(DiffuserDetectionFragment fragment, int kind, Ref.ObjectRef message) {
		this.fragment = fragment;
		this.kind = kind;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				DeviceInfo.navigateBack(fragment);
				return;
			case 2:
				fragment.showTooltipIfVisible();
				return;
			case 4:
				AppUtilsKt.showCenteredDialog(new AlertDialog.Builder(fragment.requireContext())
						.setMessage(String.valueOf(message.element))
						.setPositiveButton(android.R.string.ok, (dialog, which) -> DeviceInfo.navigateBack(fragment))
						.create());
				return;
			default:
				AppUtilsKt.showCenteredDialog(new AlertDialog.Builder(fragment.requireContext())
						.setMessage(R.string.diffuser_check)
						.setPositiveButton(android.R.string.ok, null)
						.create());
		}
	}
}
