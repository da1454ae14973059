package app.reflection;

/** kotlin.jvm.internal.Ref.ObjectRef's role: a value a listener created later still sees. */
public final class TriggerProduct {
	public Object content;
}
