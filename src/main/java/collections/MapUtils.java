package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

/** Kotlin's mapOf and roundToInt as the Java code calls them. */
public final class MapUtils {
	/** mapOf as the language picker calls it. */
	public static Map of(Pair pair) {
		return mapOf(pair);
	}

	public static Map mapOf(Pair pair) {
		return MapsKt.mapOf(pair);
	}

	public static int roundToInt(double value) {
		return MathKt.roundToInt(value);
	}
}
