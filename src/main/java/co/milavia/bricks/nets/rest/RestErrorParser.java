package co.milavia.bricks.nets.rest;

import androidx.annotation.Nullable;

import okhttp3.ResponseBody;

/**
 * Reads the body of an error response into the API's error type.
 */
public interface RestErrorParser<E> {

	/**
	 * @return null when the body holds no error of that type
	 */
	@Nullable
	E parseError(int code, @Nullable ResponseBody errorBody);
}
