/*
 * Declares a function that transforms two values within a given Scope.
 */
package app.common.functions;

import kotlin.Function;

import app.common.scope.Scope;

public interface TriFunction extends Function {
    Object transform(Scope scope, Object obj, Object obj2);
}
