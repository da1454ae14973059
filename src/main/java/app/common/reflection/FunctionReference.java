package app.common.reflection;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** kotlin.jvm.internal.FunctionReferenceImpl under a readable name. */
public class FunctionReference extends FunctionReferenceImpl implements FunctionMeta {
	public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	public FunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
		super(arity, receiver, owner, name, signature, 0);
	}
}
