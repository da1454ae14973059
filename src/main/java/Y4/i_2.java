package Y4;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under its minified name: L is mapOf(pairs). */
public final class i_2 {
	public static Map L(Pair[] pairs) {
		return MapsKt.mapOf(pairs);
	}
}
