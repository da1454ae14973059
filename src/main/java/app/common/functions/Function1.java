package app.common.functions;

/** kotlin.jvm.functions.Function1 under the name the language picker's binder implements. */
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
