package Y4;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under its minified name: b0 is average, r0 sortedWith. */
public final class m_2 {
	public static double b0(Iterable values) {
		return CollectionsKt.averageOfDouble(values);
	}

	public static List r0(Iterable values, Comparator comparator) {
		return CollectionsKt.sortedWith(values, comparator);
	}
}
