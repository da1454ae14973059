package app.upsell;

import kotlin.jvm.functions.Function1;

/**
 * What the alert screen shows, set right before it opens: title (a), icon drawable (b), text (c),
 * confirm button (d) and what it does with the activity (e), and the cancel text (f).
 */
public final class UpsellDialogConfig {
	public final String a;
	public final int b;
	public final String c;
	public final String d;
	public final Function1 e;
	public final String f;

	public UpsellDialogConfig(String title, int icon, String text, String confirmText, Function1 onConfirm, String cancelText) {
		this.a = title;
		this.b = icon;
		this.c = text;
		this.d = confirmText;
		this.e = onConfirm;
		this.f = cancelText;
	}
}
