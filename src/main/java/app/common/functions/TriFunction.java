package app.common.functions;

import app.common.Lambda;

import app.common.scope.Scope;

/**
 * Like BiFunction, but a Scope is passed first along with both values.
 */
public interface TriFunction extends Lambda {
    Object transform(Scope scope, Object obj, Object obj2);
}
