package app.reflection;

/** kotlin.jvm.internal.PropertyReference1Impl made from the owner and the getter's signature. */
public final class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl {
	public PropertyReference1Impl(Class owner, String signature) {
		super(owner, signature.substring(3, signature.indexOf('(')), signature, 0);
	}
}
