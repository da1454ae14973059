package c5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: g is create, m invokeSuspend. */
public abstract class h_2 extends SuspendLambda {
	public h_2(int arity, Continuation completion) {
		super(arity, completion);
	}

	public abstract Continuation g(Object value, Continuation completion);

	public abstract Object m(Object result);

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return g(value, completion);
	}

	@Override
	protected final Object invokeSuspend(Object result) {
		return m(result);
	}
}
