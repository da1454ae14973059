package i5;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under its minified name; j is invoke. */
public interface l_2 extends Function1 {
	Object j(Object p0);

	@Override
	default Object invoke(Object p0) {
		return j(p0);
	}
}
