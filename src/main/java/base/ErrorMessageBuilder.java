package base;

/** String joins that R8 outlined from Kotlin string templates. */
public final class ErrorMessageBuilder {
	public static String concat(String first, String second, String third) {
		return first + second + third;
	}

	public static String withSuffix(String text, String suffix) {
		return text + suffix;
	}
}
