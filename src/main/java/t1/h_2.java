package t1;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.math.MathKt;

/** Kotlin standard-library statics under one minified name: u is roundToInt, q mapOf(pair), f enumEntries. */
public final class h_2 {
	public static int u(float value) {
		return MathKt.roundToInt(value);
	}

	public static Map q(Pair pair) {
		return MapsKt.mapOf(pair);
	}

	public static EnumEntries f(Enum[] values) {
		return EnumEntriesKt.enumEntries(values);
	}
}
