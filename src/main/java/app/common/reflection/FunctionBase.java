package app.common.reflection;

/** kotlin.jvm.internal.FunctionAdapter's role: a callback that says which function it stands for. */
public interface FunctionBase {
	FunctionMeta asFunction();
}
