package mobi.garlavel.rest;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import co.milavia.bricks.nets.NetError;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import javax.inject.Inject;

import mobi.garlavel.rest.content.FunCorpRestError;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sorts a request failure to the consumer set for its kind: no response (NetError, or an
 * IOException), an error body of the server (401 to the auth consumer, 422 to the verification
 * consumer, any other to the rest consumer) or anything else (general). A kind with no consumer
 * set falls back to the general consumer; without that the failure is dropped.
 */
public class RequestErrorConsumer implements Consumer<Throwable> {

	private static final int HTTP_UNAUTHORIZED = 401;
	private static final int HTTP_UNPROCESSABLE_ENTITY = 422;

	private final Gson gson;

	@Nullable
	private Consumer<NetError> netErrorConsumer;
	@Nullable
	private Consumer<FunCorpRestError> restErrorConsumer;
	@Nullable
	private Consumer<FunCorpRestError> authErrorConsumer;
	@Nullable
	private Consumer<FunCorpRestError> verificationErrorConsumer;
	@Nullable
	private Consumer<Throwable> generalErrorConsumer;

	@Inject
	public RequestErrorConsumer(Gson gson) {
		this.gson = gson;
	}

	/**
	 * Turns an HTTP error of Retrofit into a FunCorpRestErrorException with the parsed error body.
	 * Null when the throwable is no HTTP error or its body can't be read as an error.
	 */
	@Nullable
	public static FunCorpRestErrorException tryConvertToRestError(Gson gson, @Nullable Throwable throwable) {
		if (throwable instanceof FunCorpRestErrorException) {
			return (FunCorpRestErrorException) throwable;
		}
		if (!(throwable instanceof HttpException)) {
			return null;
		}
		Response<?> response = ((HttpException) throwable).response();
		ResponseBody body = response != null ? response.errorBody() : null;
		if (body == null) {
			return null;
		}
		try {
			FunCorpRestError error = gson.fromJson(body.string(), FunCorpRestError.class);
			if (error == null) {
				return null;
			}
			if (error.status == 0) {
				error.status = response.code();
			}
			return new FunCorpRestErrorException(error);
		} catch (IOException | JsonParseException e) {
			return null;
		}
	}

	/**
	 * tryConvertToRestError with this consumer's Gson.
	 */
	@Nullable
	public FunCorpRestErrorException tryConvertToRestError(@Nullable Throwable throwable) {
		return tryConvertToRestError(gson, throwable);
	}

	@Override
	public void accept(@Nullable Throwable throwable) throws Exception {
		if (throwable == null) {
			return;
		}
		if (throwable instanceof NetError) {
			dispatch(netErrorConsumer, (NetError) throwable, throwable);
			return;
		}
		FunCorpRestErrorException restException = tryConvertToRestError(gson, throwable);
		if (restException != null) {
			FunCorpRestError error = restException.getFunCorpRestError();
			if (error.status == HTTP_UNAUTHORIZED && authErrorConsumer != null) {
				authErrorConsumer.accept(error);
			} else if (error.status == HTTP_UNPROCESSABLE_ENTITY && verificationErrorConsumer != null) {
				verificationErrorConsumer.accept(error);
			} else {
				dispatch(restErrorConsumer, error, throwable);
			}
			return;
		}
		if (throwable instanceof IOException) {
			dispatch(netErrorConsumer, new NetError(throwable), throwable);
			return;
		}
		if (generalErrorConsumer != null) {
			generalErrorConsumer.accept(throwable);
		}
	}

	private <T> void dispatch(@Nullable Consumer<T> consumer, T value, Throwable original) throws Exception {
		if (consumer != null) {
			consumer.accept(value);
		} else if (generalErrorConsumer != null) {
			generalErrorConsumer.accept(original);
		}
	}

	@Nullable
	public Consumer<NetError> getNetErrorConsumer() {
		return netErrorConsumer;
	}

	public void setNetErrorConsumer(@Nullable Consumer<NetError> netErrorConsumer) {
		this.netErrorConsumer = netErrorConsumer;
	}

	@Nullable
	public Consumer<FunCorpRestError> getRestErrorConsumer() {
		return restErrorConsumer;
	}

	public void setRestErrorConsumer(@Nullable Consumer<FunCorpRestError> restErrorConsumer) {
		this.restErrorConsumer = restErrorConsumer;
	}

	@Nullable
	public Consumer<FunCorpRestError> getAuthErrorConsumer() {
		return authErrorConsumer;
	}

	public void setAuthErrorConsumer(@Nullable Consumer<FunCorpRestError> authErrorConsumer) {
		this.authErrorConsumer = authErrorConsumer;
	}

	@Nullable
	public Consumer<FunCorpRestError> getVerificationErrorConsumer() {
		return verificationErrorConsumer;
	}

	public void setVerificationErrorConsumer(@Nullable Consumer<FunCorpRestError> verificationErrorConsumer) {
		this.verificationErrorConsumer = verificationErrorConsumer;
	}

	@Nullable
	public Consumer<Throwable> getGeneralErrorConsumer() {
		return generalErrorConsumer;
	}

	public void setGeneralErrorConsumer(@Nullable Consumer<Throwable> generalErrorConsumer) {
		this.generalErrorConsumer = generalErrorConsumer;
	}
}
