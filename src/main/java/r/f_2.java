package r;

import java.util.Comparator;

import I4.c_2;

/** Puts the product of the light source named by the key first (5: the store's trigger); the others keep their order. */
public final class f_2 implements Comparator<Object> {
	public final int kind;
	public final String key;

	public f_2(int kind, String key) {
		this.kind = kind;
		this.key = key;
	}

	@Override
	public int compare(Object first, Object second) {
		return Boolean.compare(!((c_2) first).type.name().equals(key), !((c_2) second).type.name().equals(key));
	}
}
