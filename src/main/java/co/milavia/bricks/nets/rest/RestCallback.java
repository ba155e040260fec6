package co.milavia.bricks.nets.rest;

import androidx.annotation.Nullable;

import co.milavia.bricks.nets.NetError;

/**
 * What a rest task tells about its call, on the main thread: start, progress, then the success
 * response, or the error response or network error followed by onError, then finish. A cancelled
 * call gets onCancel and finish. Every callback does nothing by default.
 *
 * @param <V> the success body
 * @param <E> the error body
 * @param <T> the target the task works for
 */
public abstract class RestCallback<V, E, T> {

	public void onStart(T target) {
	}

	public void onProgress(T target, int progress) {
	}

	public void onSuccessResponse(T target, int code, V result) {
	}

	public void onErrorResponse(T target, int code, @Nullable E error) {
	}

	public void onNetError(T target, NetError netError) {
	}

	/**
	 * Follows both onErrorResponse and onNetError.
	 */
	public void onError(T target) {
	}

	public void onCancel(T target) {
	}

	public void onFinish(T target) {
	}
}
