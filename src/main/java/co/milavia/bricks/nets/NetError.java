package co.milavia.bricks.nets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * A request that failed before any HTTP response arrived. The kind tells a network failure
 * (no connection, timeout, reset: worth retrying) from an unexpected one (a bug or a failed
 * parse: not worth retrying).
 */
public class NetError extends Exception {

	public enum Kind {
		NETWORK, UNEXPECTED
	}

	private final Kind errorKind;

	public NetError() {
		super();
		this.errorKind = Kind.NETWORK;
	}

	public NetError(@Nullable Throwable cause) {
		super(cause);
		this.errorKind = kindOf(cause);
	}

	public NetError(@NonNull Kind errorKind, @Nullable Throwable cause) {
		super(cause);
		this.errorKind = errorKind;
	}

	private static Kind kindOf(@Nullable Throwable cause) {
		if (cause instanceof NetError) {
			return ((NetError) cause).errorKind;
		}
		// IOExceptions are what the transport throws; an interrupted one is a timeout.
		if (cause == null || cause instanceof IOException || cause instanceof InterruptedIOException) {
			return Kind.NETWORK;
		}
		return Kind.UNEXPECTED;
	}

	@NonNull
	public Kind getErrorKind() {
		return errorKind;
	}

	@NonNull
	@Override
	public String toString() {
		return "NetError{" + errorKind + (getCause() != null ? ", " + getCause() : "") + "}";
	}
}
