package app.camera.model;

/** What is measured: PPFD, DLI, illuminance or colour temperature, with the unit and camera processing each needs. */
public enum ColorTemperatureMode {
	PPFD(0, UnitConversionFactor.PAR, ProcessingMode.FIXED),
	DLI(1, UnitConversionFactor.PAR, ProcessingMode.FIXED),
	ILLUMINANCE(2, UnitConversionFactor.V, ProcessingMode.FIXED),
	CCT(3, UnitConversionFactor.V, ProcessingMode.AUTO);

	public final int id;
	public final UnitConversionFactor unit;
	public final ProcessingMode processingMode;

	ColorTemperatureMode(int id, UnitConversionFactor unit, ProcessingMode processingMode) {
		this.id = id;
		this.unit = unit;
		this.processingMode = processingMode;
	}

	/** The mode stored under id; an unknown id gives PPFD. */
	public static ColorTemperatureMode fromId(int id) {
		for (ColorTemperatureMode mode : values()) {
			if (mode.id == id) return mode;
		}
		return PPFD;
	}
}
