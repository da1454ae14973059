package app.common.strings;

/** The end of a Kotlin string template that R8 outlined: appends the value and the closing text. */
public final class StringTemplates {
	public static String appendAndClose(StringBuilder builder, Object value, String close) {
		builder.append(value);
		builder.append(close);
		return builder.toString();
	}
}
