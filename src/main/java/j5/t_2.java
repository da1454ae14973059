package j5;

/** kotlin.jvm.internal.Ref.ObjectRef under its minified name: l is the element. */
public final class t_2 {
	public Object l;
}
