package sync;

import java.util.Map;

import snapshot.SnapshotHolder;

import resolution.ValueResolver;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. Visits a node's children while their server values are resolved into the holder. */
public final class ChildValueVisitor {
	public final ValueResolver resolver;
	public final Map<String, Object> serverValues;
	public final SnapshotHolder holder;

	public ChildValueVisitor(ValueResolver resolver, Map<String, Object> serverValues, SnapshotHolder holder) {
		this.resolver = resolver;
		this.serverValues = serverValues;
		this.holder = holder;
	}
}
