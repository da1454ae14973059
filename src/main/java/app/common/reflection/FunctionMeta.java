package app.common.reflection;

/** kotlin.Function under a readable name: a function object. */
public interface FunctionMeta extends kotlin.Function {
}
