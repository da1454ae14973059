package io.lightray.photone.services;

/** Stand-in for the external meter connection's state (the meter can't be had here). */
public enum PhotoneConnectState {
	DISCONNECTED,
	CONNECTED
}
