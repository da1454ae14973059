package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. A holder of the node being rebuilt (k); the first argument is R8's merged class id. */
public final class p_2 {
	public Object k;

	public p_2(int classId, Object value) {
		this.k = value;
	}
}
