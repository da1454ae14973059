package app.platform;

/** Stand-in for a foldable device's posture (the device can't be had here): open or closed. */
public enum FoldStateValue {
	FOLD_OPEN,
	FOLD_CLOSED
}
