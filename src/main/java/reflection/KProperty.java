package reflection;

/** A property of a class, as the decompiled listeners read a fragment's delegated properties. */
public interface KProperty {
}
