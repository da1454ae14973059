package K4;

import e0.E_2;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics) and the app's view-binding factory under one minified name. */
public final class s_2 {
	public static void g(String name, Object value) {
		Intrinsics.checkNotNullParameter(value, name);
	}

	public static void f(String expression, Object value) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static boolean b(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void d(Object value) {
		Intrinsics.checkNotNull(value);
	}

	/** Intrinsics.throwUninitializedPropertyAccessException. */
	public static void N(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}

	/** kotlin.ResultKt.throwOnFailure. */
	public static void M(Object result) {
		ResultKt.throwOnFailure(result);
	}

	public static S4.j_2 Q(E_2 fragment, Function1 bind) {
		return new S4.j_2(fragment, bind);
	}
}
