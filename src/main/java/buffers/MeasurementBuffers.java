package buffers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The light controller's windows and histories: smoothing windows for lux, PPFD and colour
 * temperature, the recorded histories, and the bright-light votes. The argument is R8's merged
 * class id.
 */
public final class MeasurementBuffers {
	public final List<Boolean> brightnessWindow = Collections.synchronizedList(new ArrayList<>());
	public final List<Double> luxWindow = Collections.synchronizedList(new ArrayList<>());
	public final List<Double> ppfdWindow = Collections.synchronizedList(new ArrayList<>());
	public final List<Double> cctWindow = Collections.synchronizedList(new ArrayList<>());
	public final List<Double> luxHistory = Collections.synchronizedList(new ArrayList<>());
	public final List<Double> ppfdHistory = Collections.synchronizedList(new ArrayList<>());
	public final List<Double> cctHistory = Collections.synchronizedList(new ArrayList<>());

	public MeasurementBuffers(int classId) {
	}
}
