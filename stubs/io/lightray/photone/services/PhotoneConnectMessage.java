package io.lightray.photone.services;

/** Stand-in for a message from the external meter (the meter can't be had here): its text. */
public final class PhotoneConnectMessage {
	public final String text;

	public PhotoneConnectMessage(String text) {
		this.text = text;
	}
}
