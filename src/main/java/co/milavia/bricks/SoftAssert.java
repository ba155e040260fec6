/*
 * Second static facade with the same checks as Assert but its own AssertImpl, which uses the
 * "[SOFT_ASSERT] " prefix and ignores this class's frames. Its failures therefore go to a separate
 * delegate and can be handled apart from those of Assert. It has no thread checks, and failures
 * are discarded until init supplies a delegate.
 */
package co.milavia.bricks;

import androidx.annotation.Nullable;

public class SoftAssert {

	private static AssertImpl impl = new AssertImpl("[SOFT_ASSERT] ", SoftAssert.class);

	public static boolean assertEquals(String message, @Nullable Object expected, @Nullable Object actual) {
		return impl.assertEquals(message, expected, actual);
	}

	public static boolean assertEquals(String message, long expected, long actual) {
		return impl.assertEquals(message, expected, actual);
	}

	public static boolean assertFalse(String message, boolean condition) {
		return impl.assertFalse(message, condition);
	}

	public static boolean assertNotNull(String message, @Nullable Object object) {
		return impl.assertNotNull(message, object);
	}

	public static boolean assertNull(String message, @Nullable Object object) {
		return impl.assertNull(message, object);
	}

	public static boolean assertSame(String message, @Nullable Object expected, @Nullable Object actual) {
		return impl.assertSame(message, expected, actual);
	}

	public static boolean assertTrue(String message, boolean condition) {
		return impl.assertTrue(message, condition);
	}

	public static void fail(String message) {
		impl.fail(message);
	}

	public static void fail(String message, @Nullable Throwable throwable) {
		impl.fail(message, throwable);
	}

	public static void fail(@Nullable Throwable throwable) {
		impl.fail(throwable);
	}

	/**
	 * Sets the delegate for this facade only, and leaves the one given to Assert.init unchanged.
	 */
	public static void init(AssertDelegate delegate) {
		impl.setDelegate(delegate);
	}
}
