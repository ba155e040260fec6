/*
 * Static entry point for runtime checks that report a failure instead of throwing. Each call goes
 * to one shared AssertImpl that prefixes messages with "[ASSERT] " and drops this class's frames
 * from reported stack traces. A failed check builds an AssertionError and passes it to the
 * delegate given to init, and until init is called failures are discarded. The boolean returns let
 * callers branch on the outcome, and the thread checks compare the current thread with the main
 * thread.
 */
package co.milavia.bricks;

import androidx.annotation.Nullable;

import co.milavia.bricks.extras.utils.ThreadsUtils;

public class Assert {

	private static AssertImpl impl = new AssertImpl("[ASSERT] ", Assert.class);

	public static boolean assertEquals(String message, @Nullable Object expected, @Nullable Object actual) {
		return impl.assertEquals(message, expected, actual);
	}

	public static boolean assertEquals(String message, long expected, long actual) {
		return impl.assertEquals(message, expected, actual);
	}

	public static boolean assertFalse(String message, boolean condition) {
		return impl.assertFalse(message, condition);
	}

	/**
	 * Returns false and reports a failure when called on the main thread, and returns true on any
	 * other thread.
	 */
	public static boolean assertFalseRunOnMainThread() {
		return assertFalse("This shouldn't be run on worker thread", ThreadsUtils.isRunningOnMainThread());
	}

	public static boolean assertNotNull(String message, @Nullable Object object) {
		return impl.assertNotNull(message, object);
	}

	public static boolean assertNull(String message, @Nullable Object object) {
		return impl.assertNull(message, object);
	}

	public static void assertRunOnMainThread() {
		assertRunOnMainThread("This shouldn't be run on worker thread");
	}

	public static void assertRunOnMainThread(String message) {
		if (!ThreadsUtils.isRunningOnMainThread()) {
			fail(message);
		}
	}

	public static void assertRunOnWorkedThread() {
		assertRunOnWorkedThread("This shouldn't be run on UI thread");
	}

	/**
	 * Counterpart of assertRunOnMainThread: it reports only when the caller is on the main thread.
	 */
	public static void assertRunOnWorkedThread(String message) {
		if (ThreadsUtils.isRunningOnMainThread()) {
			fail(message);
		}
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
	 * Replaces any earlier delegate, and the delegate is shared by every method of this class.
	 */
	public static void init(AssertDelegate delegate) {
		impl.setDelegate(delegate);
	}
}
