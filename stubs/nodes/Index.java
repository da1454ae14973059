package nodes;

import java.util.Comparator;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its view-cache code copied in calibration/update/CalibrationUpdater.java works on, with the members that code calls. The order a query sorts children in. */
public interface Index extends Comparator<ChildKey> {
}
