package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers as the light controller calls them. */
public final class CollectionsHelper {
	public static Object lastOrNull(List list) {
		return CollectionsKt.lastOrNull(list);
	}

	/** The average of the numbers, NaN for none. */
	public static double average(Iterable<? extends Number> values) {
		double sum = 0;
		int count = 0;
		for (Number value : values) {
			sum += value.doubleValue();
			count++;
		}
		return count == 0 ? Double.NaN : sum / count;
	}
}
