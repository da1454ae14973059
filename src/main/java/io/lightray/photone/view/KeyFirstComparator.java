package io.lightray.photone.view;

import java.util.Comparator;

import io.lightray.photone.models.ProFeatureItem;

/** Puts the slide of the key first (6: the upgrade's slides); the others keep their order. */
public final class KeyFirstComparator implements Comparator<Object> {
	public final int kind;
	public final Object key;

	public KeyFirstComparator(int kind, Object key) {
		this.kind = kind;
		this.key = key;
	}

	@Override
	public int compare(Object first, Object second) {
		return Boolean.compare(((ProFeatureItem) first).getKey() != key, ((ProFeatureItem) second).getKey() != key);
	}
}
