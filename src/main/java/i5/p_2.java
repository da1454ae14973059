package i5;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under its minified name; h is invoke. */
public interface p_2 extends Function2<Object, Object, Object> {
	Object h(Object p0, Object p1);

	@Override
	default Object invoke(Object p0, Object p1) {
		return h(p0, p1);
	}
}
