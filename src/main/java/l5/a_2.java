package l5;

/** kotlin.math's LN2 under its minified name. */
public final class a_2 {
	public static final double a = Math.log(2.0);
}
