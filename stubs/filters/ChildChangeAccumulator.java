package filters;

/**
 * Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the
 * types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the
 * members that code calls. The accumulator that a filter's changes to a view
 * go to (the copy only hands it on).
 */
public final class ChildChangeAccumulator {
}
