package app.reflection;

import kotlin.jvm.internal.ReflectionFactory;

/** kotlin.jvm.internal.Reflection's factory under a readable name. */
public final class Reflection {
	public static final ReflectionFactory INSTANCE = new ReflectionFactory();
}
