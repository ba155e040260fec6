/*
 * Runs one GET in the task's background step through BricksHttpClient, passes download percentages
 * on as progress, and turns the task's outcome into onCallSucceeded or onCallFailed for
 * subclasses. The running call is kept in a volatile field so that cancel, on another thread, can
 * stop it.
 */
package co.milavia.bricks.nets.client;

import androidx.annotation.Nullable;

import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.tasks.Task;
import co.milavia.bricks.tasks.TaskSubscriber;

/**
 * Gets one url, given to execute, through BricksHttpClient and reports the processed body, with
 * the download progress in percent on the way.
 */
public class HttpGetTask<T extends TaskSubscriber, R> extends Task<T, String, Integer, HttpCallResult<R>> {

	private final HttpCallOptions<R> options;
	/**
	 * Set by doInBackground and read by cancel; null until the call has been started.
	 */
	@Nullable
	private volatile FutureHttpResult<R> future;

	public HttpGetTask(T subscriber, String tag, HttpCallOptions<R> options) {
		super(subscriber, tag);
		this.options = options;
	}

	@Override
	protected HttpCallResult<R> doInBackground(String... urls) {
		// Only the first url is used; an empty array throws before any call is made.
		FutureHttpResult<R> call = BricksHttpClient.get(urls[0], options, new BricksHttpClient.HttpCallListener() {
			@Override
			public void onResponseSourceUpdated(FutureHttpResult.ResponseSource source) {
			}

			@Override
			public void onProgress(int percent) {
				publishProgress(percent);
			}
		});
		// Stored before the cancelled check, so a cancel that came while future was still null
		// still reaches the call here.
		future = call;
		if (isCancelled()) {
			call.cancel();
		}
		return call.get();
	}

	@Override
	public void cancel() {
		super.cancel();
		FutureHttpResult<R> call = future;
		if (call != null) {
			call.cancel();
		}
	}

	@Override
	protected final void onSucceeded(T subscriber, HttpCallResult<R> result) {
		// A null result, or one with a net error or a code outside 1..399, goes to onCallFailed
		// with that result.
		if (result != null && result.isSuccessful()) {
			onCallSucceeded(subscriber, result.getResponse());
		} else {
			onCallFailed(subscriber, result);
		}
	}

	@Override
	protected final boolean onFailed(T subscriber, Exception error) {
		// Any exception from the background step reaches subclasses as onCallFailed with a null
		// result.
		onCallFailed(subscriber, null);
		return true;
	}

	protected void onCallSucceeded(T subscriber, R result) {
	}

	/**
	 * @param result null when the call could not be made at all
	 */
	protected void onCallFailed(T subscriber, @Nullable HttpCallResult<R> result) {
	}
}
