package co.milavia.bricks.nets.http;

import androidx.annotation.Nullable;

/**
 * A call that ended without a successful result; the result, if any, says how.
 */
public class HttpResultException extends Exception {

	@Nullable
	private final HttpCallResult<?> httpCallResult;

	public HttpResultException(@Nullable HttpCallResult<?> httpCallResult) {
		super(httpCallResult == null ? "No result" : "Unsuccessful result: " + httpCallResult);
		this.httpCallResult = httpCallResult;
	}

	@Nullable
	public HttpCallResult<?> getHttpCallResult() {
		return httpCallResult;
	}
}
