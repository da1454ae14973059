/*
 * Holds one shared constant, a default index set to zero.
 */
package app.settings;

public abstract class Constants {
	public static final int defaultIndex;

	static {
		defaultIndex = 0;
	}
}
