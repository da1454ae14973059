package sync;

/** Stand-in for a part of the Firebase Realtime Database client, which no registry here serves: the types its server-value code in AppUtilsKt.kt works on, with the members that code calls. A path in the tree. */
public interface NodePath {
	NodePath child(NodePath path);
}
