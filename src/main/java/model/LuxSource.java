package model;

import java.util.List;

import io.lightray.photone.R;

/** The unit illuminance is shown in: lux (stored as ordinal 0) or foot-candles. index is its tab position in settings. */
public enum LuxSource {
	LUX(1, R.string.lux, "lux"),
	FC(0, R.string.foot_candles, "fc");

	public static final List<LuxSource> entries = List.of(values());
	public final int index;
	public final int labelRes;
	/** The unit's symbol, on the settings' tabs. */
	public final String label;

	public String getLabel() {
		return label;
	}

	LuxSource(int index, int labelRes, String label) {
		this.index = index;
		this.labelRes = labelRes;
		this.label = label;
	}
}
