package app.common;

/** kotlin.jvm.internal.Lambda's role: the common type of the app's function objects, which Kotlin code takes as functions. */
public interface Lambda extends kotlin.Function {
}
