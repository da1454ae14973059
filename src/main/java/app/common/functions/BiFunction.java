/*
 * Declares a two-argument combining function as a Kotlin Function type.
 */
package app.common.functions;

import kotlin.Function;

public interface BiFunction extends Function {
    Object combine(Object obj, Object obj2);
}
