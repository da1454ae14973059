package calibrationdata;

/** Stand-in for the remote database's answer to a read: found, or not there. */
public enum FetchStatus {
	FOUND,
	NOT_FOUND
}
