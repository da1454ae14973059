package appstate;

/** Build flags: this is a release build, without the debug-only paths. */
public final class BuildFlags {
	public static final boolean enabled = false;
}
