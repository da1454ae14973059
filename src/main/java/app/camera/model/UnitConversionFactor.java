package app.camera.model;

import java.util.List;

/** The unit a measurement is given in (lux V, PAR, ePAR, E) and its reference correction. */
public enum UnitConversionFactor {
	V(ReferenceSmcf.v),
	PAR(ReferenceSmcf.e),
	ePAR(ReferenceSmcf.e),
	E(ReferenceSmcf.e);

	public static final List<UnitConversionFactor> ENTRIES = List.of(values());
	public static final List<UnitConversionFactor> entries = ENTRIES;
	public final ReferenceSmcf channelType;

	UnitConversionFactor(ReferenceSmcf channelType) {
		this.channelType = channelType;
	}
}
