package j5;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** kotlin.jvm.internal.FunctionReferenceImpl under its minified name. */
public class i_2 extends FunctionReferenceImpl {
	/** The bound receiver, for references made with one. */
	public Object m;

	public i_2(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	public i_2(int arity, Object receiver, Class owner, String name, String signature) {
		super(arity, receiver, owner, name, signature, 0);
		this.m = receiver;
	}
}
