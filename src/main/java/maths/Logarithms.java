package maths;

/** kotlin.math's LN2 under a readable name. */
public final class Logarithms {
	public static final double LN2 = Math.log(2.0);
}
