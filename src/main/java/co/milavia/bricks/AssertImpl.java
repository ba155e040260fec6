/*
 * Performs the comparisons behind the static assert facades and turns each failure into an
 * AssertionError whose message starts with a fixed prefix. The error goes to an optional delegate
 * after its stack trace is cut to begin at the first frame outside this class and the facade
 * class, so it points at the real caller. Every check returns its result rather than throwing, and
 * with no delegate set a failure is dropped.
 */
package co.milavia.bricks;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssertImpl {

	@Nullable
	private AssertDelegate delegate;

	private final String prefix;

	/**
	 * Holds the canonical names of classes whose leading frames trimStackTrace removes: this
	 * class, plus the facade passed to the public constructor.
	 */
	private final List<String> ignoredClassNames = new ArrayList<>();

	public AssertImpl(String prefix, Class ignoredClass) {
		this(prefix);
		ignoredClassNames.add(ignoredClass.getCanonicalName());
	}

	private void failNotEqual(String message, @Nullable Object expected, @Nullable Object actual) {
		fail(buildEqualsMessage(message, expected, actual));
	}

	private void failNotSame(String message) {
		message = message != null ? message + " " : "";
		fail(message + "expected not same");
	}

	/**
	 * A null or empty message adds no prefix. When both values print alike, class names are added
	 * so the mismatch stays visible: Integer 1 against Long 1 gives "expected:
	 * java.lang.Integer<1> but was: java.lang.Long<1>".
	 */
	private static String buildEqualsMessage(String message, @Nullable Object expected, @Nullable Object actual) {
		String messagePrefix = "";
		if (!TextUtils.isEmpty(message)) {
			messagePrefix = message + " ";
		}

		String expectedString = String.valueOf(expected);
		String actualString = String.valueOf(actual);
		if (expectedString.equals(actualString)) {
			return messagePrefix + "expected: "
					+ describeValue(expected, expectedString) + " but was: "
					+ describeValue(actual, actualString);
		} else {
			return messagePrefix + "expected:<" + expectedString + "> but was:<" + actualString + ">";
		}
	}

	private static String describeValue(@Nullable Object value, @Nullable String stringRepresentation) {
		return (value == null ? "null" : value.getClass().getName()) + "<" + stringRepresentation + ">";
	}

	/**
	 * Cuts only the leading run of ignored frames, and if every frame belongs to an ignored class
	 * the stack is returned whole.
	 */
	private StackTraceElement[] trimStackTrace(StackTraceElement[] stack) {
		for (int i = 0; i < stack.length; ++i) {
			if (!ignoredClassNames.contains(stack[i].getClassName())) {
				return Arrays.copyOfRange(stack, i, stack.length);
			}
		}

		return stack;
	}

	private void dispatchError(AssertionError error) {
		// Without a delegate the error is dropped and its trace is left untouched.
		if (delegate == null) {
			return;
		}

		error.setStackTrace(trimStackTrace(error.getStackTrace()));
		delegate.onAssert(error);
	}

	public boolean assertEquals(String message, @Nullable Object expected, @Nullable Object actual) {
		// Two nulls count as equal, and a null expected against a non-null actual fails; otherwise
		// expected.equals decides.
		if (expected == null && actual == null || expected != null && expected.equals(actual)) {
			return true;
		}

		failNotEqual(message, expected, actual);
		return false;
	}

	public boolean assertEquals(String message, long expected, long actual) {
		if (expected != actual) {
			failNotEqual(message, expected, actual);
			return false;
		}

		return true;
	}

	public boolean assertFalse(String message, boolean condition) {
		return assertTrue(message, !condition);
	}


	public boolean assertNotNull(String message, @Nullable Object object) {
		return assertTrue(message, object != null);
	}

	public boolean assertNull(String message, @Nullable Object object) {
		return assertTrue(message, object == null);
	}

	public boolean assertSame(String message, @Nullable Object expected, @Nullable Object actual) {
		if (expected != actual) {
			failNotSame(message);
			return false;
		}

		return true;
	}

	public boolean assertTrue(String message, boolean condition) {
		if (!condition) {
			fail(message);
		}

		return condition;
	}

	public void fail(String message) {
		AssertionError error = new AssertionError(prefix + message);
		dispatchError(error);
	}

	public void fail(String message, @Nullable Throwable throwable) {
		AssertionError error = new AssertionError(prefix + message, throwable);
		dispatchError(error);
	}

	/**
	 * An AssertionError passed in is sent as it is, without the prefix. Any other throwable, null
	 * included, is wrapped with the prefix alone as the message.
	 */
	public void fail(@Nullable Throwable throwable) {
		AssertionError error = throwable instanceof AssertionError
				? (AssertionError) throwable
				: new AssertionError(prefix, throwable);
		dispatchError(error);
	}

	public void setDelegate(@Nullable AssertDelegate delegate) {
		this.delegate = delegate;
	}

	private AssertImpl(String prefix) {
		this.prefix = prefix;

		ignoredClassNames.add(AssertImpl.class.getCanonicalName());
	}
}
