package io.lightray.photone.view;

import java.util.Comparator;

import catalog.StoreProduct;

/** Puts the product of the light source named by the key first (5: the store's trigger); the others keep their order. */
public final class ProductFirstComparator implements Comparator<Object> {
	public final int kind;
	public final String key;

	public ProductFirstComparator(int kind, String key) {
		this.kind = kind;
		this.key = key;
	}

	@Override
	public int compare(Object first, Object second) {
		return Boolean.compare(!((StoreProduct) first).type.name().equals(key), !((StoreProduct) second).type.name().equals(key));
	}
}
