package formatting;

import java.text.DateFormat;
import java.util.Date;

/** Dates as the settings show them: the calibration's date in the phone's medium format. */
public final class DateFormatter {
	public static String format(Date date) {
		return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
	}
}
