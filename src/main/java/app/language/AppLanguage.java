package app.language;

import java.util.Locale;

/** The languages the app can be shown in, in the picker's order; m is the name the picker shows. */
public enum AppLanguage {
	EN("en", "English"),
	DE("de", "Deutsch");

	public final String code;
	public final Locale locale;
	public final String m;
	/** The language's own name (m), as the settings show it. */
	public final String displayName;

	AppLanguage(String code, String name) {
		this.code = code;
		this.locale = new Locale(code);
		this.m = name;
		this.displayName = name;
	}

	/** The language stored under code, else the device's if the app has it, else English. */
	public static AppLanguage fromCode(String code) {
		for (AppLanguage language : values()) {
			if (language.code.equals(code)) return language;
		}
		String device = Locale.getDefault().getLanguage();
		for (AppLanguage language : values()) {
			if (language.code.equals(device)) return language;
		}
		return EN;
	}
}
