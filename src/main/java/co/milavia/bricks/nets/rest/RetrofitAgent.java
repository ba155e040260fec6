package co.milavia.bricks.nets.rest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import co.milavia.bricks.nets.NetError;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs Retrofit calls for rest tasks, retrying network failures of calls that can be repeated,
 * and reads error bodies with the API's parser.
 */
public class RetrofitAgent<E> {

	@Nullable
	private final RestErrorParser<E> errorParser;

	public RetrofitAgent(@Nullable RestErrorParser<E> errorParser) {
		this.errorParser = errorParser;
	}

	@NonNull
	@WorkerThread
	public <V> RestCallResult<V, E> executeCall(Call<V> call) {
		Response<V> response;
		try {
			response = new RetrofitCallable<>(call).call();
		} catch (NetError netError) {
			return RestCallResult.netError(netError);
		}
		if (response.isSuccessful()) {
			return RestCallResult.success(response.code(), response.body());
		}
		E error = null;
		if (errorParser != null) {
			try {
				error = errorParser.parseError(response.code(), response.errorBody());
			} catch (RuntimeException e) {
				error = null;
			}
		}
		return RestCallResult.error(response.code(), error);
	}
}
