package app.common.functions;

import app.common.Lambda;

/**
 * Maps one untyped value to another. Callers cast the result themselves.
 */
public interface Function extends Lambda {
    Object apply(Object obj);
}
