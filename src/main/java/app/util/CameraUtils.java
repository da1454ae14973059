package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import snapshot.DataNode;
import snapshot.LeafNode;

/** Helpers of the measuring code: sliding windows over readings and their statistics. */
public final class CameraUtils {
	/** Appends value and drops the oldest entries so that at most size remain. */
	public static <T> void addBounded(List<T> window, T value, int size) {
		window.add(value);
		while (window.size() > size) window.remove(0);
	}

	/** Appends value to the window of at most size entries and returns the window's average. */
	public static double addAndAverage(List<Double> window, double value, int size) {
		synchronized (window) {
			addBounded(window, value, size);
			double sum = 0;
			for (Double entry : window) sum += entry;
			return sum / window.size();
		}
	}

	/** The largest entry, or null for an empty list. */
	public static Double maxOrNull(List<Double> values) {
		synchronized (values) {
			return values.isEmpty() ? null : Collections.max(values);
		}
	}

	/** The mean and the standard deviation of the numbers. */
	public static Pair<Double, Double> computeStats(List<? extends Number> values) {
		double sum = 0;
		for (Number value : values) sum += value.doubleValue();
		double mean = sum / values.size();
		double squares = 0;
		for (Number value : values) squares += (value.doubleValue() - mean) * (value.doubleValue() - mean);
		return new Pair<>(mean, Math.sqrt(squares / values.size()));
	}

	@SafeVarargs
	public static <T> List<T> listOf(T... elements) {
		List<T> list = new ArrayList<>();
		Collections.addAll(list, elements);
		return list;
	}

	/** Runs a suspending block to its end on this thread; an interrupt ends it with null. */
	public static Object runBlocking(Function2 block) {
		try {
			return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	/** A database priority from a plain value (part of the stand-in for the remote database's server values). */
	public static DataNode parsePriority(Object priority) {
		return priority == null ? null : new LeafNode(priority, null);
	}

	/** The array's elements as a fixed-size list (kotlin.collections.ArraysKt.asList). */
	public static List asList(Object[] elements) {
		return java.util.Arrays.asList(elements);
	}
}
