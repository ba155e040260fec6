package co.milavia.bricks.nets.http;

import androidx.annotation.Nullable;

import co.milavia.bricks.nets.NetError;

/**
 * The outcome of one HTTP call: the status code, and then either the processed body, the error
 * body the server sent (status 400 and up), or the NetError that kept any response from arriving
 * (code 0).
 */
public class HttpCallResult<V> {

	private int code;
	@Nullable
	private V response;
	@Nullable
	private String errorResponse;
	@Nullable
	private NetError netError;

	public HttpCallResult<V> withCode(int code) {
		this.code = code;
		return this;
	}

	public HttpCallResult<V> response(@Nullable V response) {
		this.response = response;
		return this;
	}

	public HttpCallResult<V> error(@Nullable String errorResponse) {
		this.errorResponse = errorResponse;
		return this;
	}

	public HttpCallResult<V> netError(@Nullable NetError netError) {
		this.netError = netError;
		return this;
	}

	public int getCode() {
		return code;
	}

	@Nullable
	public V getResponse() {
		return response;
	}

	@Nullable
	public String getErrorResponse() {
		return errorResponse;
	}

	@Nullable
	public NetError getNetError() {
		return netError;
	}

	/**
	 * A response arrived and its status is below 400.
	 */
	public boolean isSuccessful() {
		return netError == null && code > 0 && code < 400;
	}

	@Override
	public String toString() {
		return "HttpCallResult{code=" + code
				+ ", response=" + response
				+ ", errorResponse=" + errorResponse
				+ ", netError=" + netError + "}";
	}
}
