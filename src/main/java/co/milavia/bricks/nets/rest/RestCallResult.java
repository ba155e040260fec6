package co.milavia.bricks.nets.rest;

import androidx.annotation.Nullable;

import co.milavia.bricks.nets.NetError;

/**
 * The outcome of a rest call: a response with its code and either the success body or the parsed
 * error body, or a network error when no response came.
 */
public class RestCallResult<V, E> {

	private final int code;
	private final boolean successful;
	@Nullable
	private final V result;
	@Nullable
	private final E error;
	@Nullable
	private final NetError netError;

	private RestCallResult(int code, boolean successful, @Nullable V result, @Nullable E error, @Nullable NetError netError) {
		this.code = code;
		this.successful = successful;
		this.result = result;
		this.error = error;
		this.netError = netError;
	}

	public static <V, E> RestCallResult<V, E> success(int code, @Nullable V result) {
		return new RestCallResult<>(code, true, result, null, null);
	}

	public static <V, E> RestCallResult<V, E> error(int code, @Nullable E error) {
		return new RestCallResult<>(code, false, null, error, null);
	}

	public static <V, E> RestCallResult<V, E> netError(NetError netError) {
		return new RestCallResult<>(0, false, null, null, netError);
	}

	public int getCode() {
		return code;
	}

	public boolean isSuccessful() {
		return successful;
	}

	@Nullable
	public V getResult() {
		return result;
	}

	@Nullable
	public E getError() {
		return error;
	}

	@Nullable
	public NetError getNetError() {
		return netError;
	}
}
