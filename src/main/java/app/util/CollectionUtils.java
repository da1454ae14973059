package app.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's joinToString as the decompiled call makes it (its last argument is the default mask). */
public final class CollectionUtils {
	public static String joinToString(Iterable values, String separator, String prefix, String postfix, Function1 transform, int defaultMask) {
		return CollectionsKt.joinToString(values, separator, prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
	}
}
