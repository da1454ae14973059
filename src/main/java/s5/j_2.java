package s5;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under its minified name: X is contains, u0 split. */
public final class j_2 {
	public static boolean X(CharSequence text, CharSequence part) {
		return StringsKt.contains(text, part, false);
	}

	public static List u0(CharSequence text, String[] delimiters) {
		return StringsKt.split(text, delimiters, false, 0);
	}
}
