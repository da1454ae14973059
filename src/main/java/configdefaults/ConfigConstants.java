package configdefaults;

/** The remote configuration's in-app defaults: none, so an unfetched curves group stays empty. */
public final class ConfigConstants {
	public static final int[] VALUES = {};
}
