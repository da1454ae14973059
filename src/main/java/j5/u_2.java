package j5;

import kotlin.jvm.internal.ReflectionFactory;

/** kotlin.jvm.internal.Reflection under its minified name: its factory. */
public final class u_2 {
	public static final ReflectionFactory a = new ReflectionFactory();
}
