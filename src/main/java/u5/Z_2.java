package u5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines.GlobalScope under its minified name: the app-wide coroutine scope (a is the instance). */
public final class Z_2 implements CoroutineScope {
	public static final Z_2 a = new Z_2();

	@Override
	public CoroutineContext getCoroutineContext() {
		return GlobalScope.INSTANCE.getCoroutineContext();
	}
}
