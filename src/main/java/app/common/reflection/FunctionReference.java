package app.common.reflection;

/** kotlin.jvm.internal.FunctionReferenceImpl under a readable name. */
public class FunctionReference extends j5.i_2 implements FunctionMeta {
	public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	public FunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
		super(arity, receiver, owner, name, signature);
	}
}
