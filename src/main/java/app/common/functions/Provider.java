package app.common.functions;

import app.common.Lambda;

/**
 * Supplies a value on demand. It takes nothing and returns an untyped Object.
 */
public interface Provider extends Lambda, kotlin.jvm.functions.Function0 {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
