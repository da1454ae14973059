package filters;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. Where a filter finds complete children that its node lacks. */
public interface ChildSource {
}
