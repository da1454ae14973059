package app.camera;

import android.media.Image;
import android.util.LruCache;

import java.util.Map;

/**
 * The latest frames or capture results by timestamp, at most maxSize. latestKey and latestValue
 * are the entry put last. Images leaving the cache are closed, since the reader has only so many.
 */
public final class ImageCache<T> extends LruCache<Long, T> {
	public Long latestKey;
	public T latestValue;

	public ImageCache(int maxSize) {
		super(maxSize);
	}

	/** Drops every entry up to and including timestamp. */
	public void evictUpTo(long timestamp) {
		for (Map.Entry<Long, T> entry : snapshot().entrySet()) {
			if (entry.getKey() <= timestamp) remove(entry.getKey());
		}
	}

	@Override
	protected void entryRemoved(boolean evicted, Long key, T oldValue, T newValue) {
		if (oldValue instanceof Image && oldValue != latestValue) ((Image) oldValue).close();
	}
}
