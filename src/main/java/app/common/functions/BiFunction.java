package app.common.functions;

import app.common.Lambda;

/**
 * Produces one result from two untyped values. Callers cast the result.
 */
public interface BiFunction extends Lambda {
    Object combine(Object obj, Object obj2);
}
