package runtime;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and result unwrapping (kotlin.jvm.internal.Intrinsics, kotlin.ResultKt) under a readable name. */
public final class Checks {
	public static boolean areEqual(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void checkNotNull(Object value) {
		Intrinsics.checkNotNull(value);
	}

	public static void checkParameterNotNull(String name, Object value) {
		Intrinsics.checkNotNullParameter(value, name);
	}

	public static void checkExpressionNotNull(String expression, Object value) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void throwUninitialized(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}

	public static void throwOnFailure(Object result) {
		ResultKt.throwOnFailure(result);
	}
}
