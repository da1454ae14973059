package sync;

/** Stand-in for a part of the Firebase Realtime Database client (which no registry here serves): an object made once for its class initialisation. */
public final class SyncObject {
}
