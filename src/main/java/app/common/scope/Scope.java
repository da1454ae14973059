package app.common.scope;

/** The scope a TriFunction is run in, passed first; it has no members of its own. */
public interface Scope {
}
