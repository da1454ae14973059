package app.util;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains under the name the camera code calls it by. */
public final class StringRepeats {
	public static boolean contains(CharSequence text, CharSequence part) {
		return StringsKt.contains(text, part, false);
	}
}
