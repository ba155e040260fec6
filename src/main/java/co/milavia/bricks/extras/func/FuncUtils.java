package co.milavia.bricks.extras.func;

import androidx.annotation.Nullable;

/**
 * Tests over all items of a collection.
 */
public final class FuncUtils {

	private FuncUtils() {
	}

	/**
	 * True when some item passes; false for a null or empty collection.
	 */
	public static <T> boolean atLeastOne(@Nullable Iterable<? extends T> items, Predicate<? super T> predicate) {
		if (items == null) {
			return false;
		}
		for (T item : items) {
			if (predicate.test(item)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when every item passes; true for a null or empty collection.
	 */
	public static <T> boolean allIs(@Nullable Iterable<? extends T> items, Predicate<? super T> predicate) {
		if (items == null) {
			return true;
		}
		for (T item : items) {
			if (!predicate.test(item)) {
				return false;
			}
		}
		return true;
	}
}
