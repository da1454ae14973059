package formatting;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** Number formats of the readings. */
public final class NumberFormats {
	/** Plain digits with a '.' separator, no grouping, and no trailing zeros. */
	public static final NumberFormat defaultFormat = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
}
