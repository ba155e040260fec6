package co.milavia.bricks.nets.fetch;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import co.milavia.bricks.nets.client.BricksHttpClient;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.http.HttpCallResult;

public final class Fetcher {

	private Fetcher() {
	}

	/**
	 * Loads the url through the client and its cache and processes the body with the options.
	 * Returns null instead of failing: on a network error, an error response or a failed
	 * processing.
	 */
	@Nullable
	@WorkerThread
	public static <R> R safeFetchFromCache(String url, HttpCallOptions<R> options) {
		try {
			HttpCallResult<R> result = BricksHttpClient.get(url, options).get();
			return result != null && result.isSuccessful() ? result.getResponse() : null;
		} catch (Exception e) {
			return null;
		}
	}
}
