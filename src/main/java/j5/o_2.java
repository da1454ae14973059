package j5;

import kotlin.jvm.internal.PropertyReference1Impl;

/** kotlin.jvm.internal.PropertyReference1Impl under its minified name; the name comes from the getter's signature. */
public final class o_2 extends PropertyReference1Impl implements q5.g_2, reflection.PropertyReference {
	public o_2(Class owner, String signature) {
		super(owner, signature.substring(3, signature.indexOf('(')), signature, 0);
	}
}
