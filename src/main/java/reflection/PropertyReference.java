package reflection;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty as the type of a class's delegated-properties array. */
public interface PropertyReference extends KProperty {
}
