package app.common.functions;

import app.common.Lambda;

/**
 * Maps one untyped value to another. Callers cast the result themselves.
 */
public interface Function extends Lambda, kotlin.jvm.functions.Function1 {
    Object apply(Object obj);

    @Override
    default Object invoke(Object obj) {
        return apply(obj);
    }
}
