package app.common;

/** Exposure value (EV at ISO 100) from sensitivity, exposure time and aperture, and back. */
public final class ExposureMath {
	/** EV = log2(N² / t · 100 / ISO), t in seconds from nanoseconds. */
	public static double computeEv(int iso, long exposureTimeNs, float aperture) {
		double seconds = exposureTimeNs / 1e9;
		return Math.log(aperture * aperture / seconds * 100.0 / iso) / Math.log(2);
	}

	/** The exposure time in nanoseconds that gives ev at iso: t = N² · 100 / (ISO · 2^EV). */
	public static long computeExposureTime(int iso, double ev, float aperture) {
		double seconds = aperture * aperture * 100.0 / (iso * Math.pow(2, ev));
		return Math.round(seconds * 1e9);
	}
}
