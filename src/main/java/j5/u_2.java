package j5;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under its minified name: its factory. */
public final class u_2 {
	public static final ReflectionFactory a = new ReflectionFactory();

	/** Reflection.getOrCreateKotlinClass. */
	public static KClass a(Class javaClass) {
		return Reflection.getOrCreateKotlinClass(javaClass);
	}
}
