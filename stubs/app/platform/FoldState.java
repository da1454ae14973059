package app.platform;

/**
 * Stand-in for a foldable device's posture sensor (the device can't be had here): the posture,
 * null on a phone that doesn't fold. A test sets it to play a foldable.
 */
public final class FoldState {
	public static FoldStateValue state;
}
