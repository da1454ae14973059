package e0;

/** The build's outlined string concatenation: l and s join three strings. */
public final class r0_2 {
	public static String l(String first, String second, String third) {
		return first + second + third;
	}

	public static String s(String first, String second, String third) {
		return first + second + third;
	}
}
