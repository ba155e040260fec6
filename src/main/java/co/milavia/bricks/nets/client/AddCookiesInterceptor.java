/*
 * Adds a Cookie header with the fixed string to each request that goes through the OkHttp chain,
 * then proceeds with the rebuilt request.
 */
package co.milavia.bricks.nets.client;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the given cookie with every request.
 */
public class AddCookiesInterceptor implements Interceptor {

	private final String cookie;

	public AddCookiesInterceptor(String cookie) {
		this.cookie = cookie;
	}

	@NonNull
	@Override
	public Response intercept(@NonNull Chain chain) throws IOException {
		// addHeader appends rather than replaces, so a Cookie header already on the request stays
		// too.
		Request request = chain.request().newBuilder()
				.addHeader("Cookie", cookie)
				.build();
		return chain.proceed(request);
	}
}
