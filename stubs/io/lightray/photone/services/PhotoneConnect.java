package io.lightray.photone.services;

import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the connection to an external reference meter, which the developer screen talks
 * to (no such device can be had here). It starts and refreshes, finds no meter, and so stays
 * DISCONNECTED with no messages.
 */
public final class PhotoneConnect {
	public static final MutableLiveData<PhotoneConnectState> state = new MutableLiveData<>(PhotoneConnectState.DISCONNECTED);
	public static final MutableLiveData<PhotoneConnectMessage> messages = new MutableLiveData<>();
	/** How often the developer screen asked for the meter. */
	public static int searches;

	public static void start() {
		searches++;
	}

	public static void refresh() {
		searches++;
	}
}
