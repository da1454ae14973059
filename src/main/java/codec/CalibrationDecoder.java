package codec;

import com.google.gson.GsonBuilder;

import app.lightsource.ui.LightSourceTransitions;
import app.logging.ErrorReporter;
import io.lightray.photone.core.calibration.CalibrationProfile;

/**
 * A device calibration from its stored form: Base64 of an AES-encrypted JSON profile, decrypted
 * with the key, parsed and validated. Any failure is reported, naming where the string came from,
 * and gives null.
 */
public final class CalibrationDecoder {
	public static CalibrationProfile decode(String encrypted, String key, String source) {
		try {
			String json = LightSourceTransitions.decryptAes(encrypted, key);
			CalibrationProfile profile = new GsonBuilder().setLenient().create().fromJson(json, CalibrationProfile.class);
			profile.validate();
			return profile;
		} catch (Exception e) {
			ErrorReporter.reportException("CRITICAL from " + source + ": invalid calibration", e);
			return null;
		}
	}
}
