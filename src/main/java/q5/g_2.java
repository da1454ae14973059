package q5;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under its minified name. */
public interface g_2 extends KProperty {
}
