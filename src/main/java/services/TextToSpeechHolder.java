package services;

import android.speech.tts.TextToSpeech;

/** The text-to-speech engine that reads measurements aloud, once it has been set up. */
public final class TextToSpeechHolder {
	public static TextToSpeech tts;
}
