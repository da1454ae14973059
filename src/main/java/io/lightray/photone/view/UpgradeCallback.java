package io.lightray.photone.view;

import app.main.helpers.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The upgrade screen follows the billing state: once pro is bought (0) the screen closes; on a
 * device the app doesn't support (1) nothing can be bought.
 */
public final class UpgradeCallback implements Function1<Boolean, Unit> {
	public final UpgradeFragment fragment;
	public final int kind;

	public UpgradeCallback(UpgradeFragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public Unit invoke(Boolean value) {
		if (kind == 0) {
			if (Boolean.TRUE.equals(value)) device.DeviceInfo.navigateBack(fragment);
		} else if (Boolean.FALSE.equals(value)) {
			fragment.getBinding().continueButton.setEnabled(false);
		}
		return Unit.INSTANCE;
	}
}
