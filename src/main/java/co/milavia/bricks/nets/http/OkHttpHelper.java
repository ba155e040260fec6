/*
 * Builds configured OkHttp clients and names http cache directories under the app's internal
 * cache. Builder gathers optional settings, and build copies only those that were set onto a fresh
 * OkHttpClient.Builder. It adds application interceptors in a fixed order: User-Agent, then
 * logging, then the caller's in the order added. The purge step is added as a network interceptor,
 * followed by the timeouts. Every build call makes a new client from the current settings.
 */
package co.milavia.bricks.nets.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.utils.CacheDirProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public final class OkHttpHelper {

	private OkHttpHelper() {
	}

	/**
	 * A directory of the internal cache for an http cache of the given name.
	 */
	@NonNull
	public static File getCacheHttpDir(String name) {
		return new File(CacheDirProvider.getInternalCacheDir(), name);
	}

	/**
	 * Collects the settings of an OkHttp client; only what is set differs from OkHttp's defaults.
	 */
	public static final class Builder {
		@Nullable
		private File cacheDir;
		/**
		 * Maximum size in bytes, used only when a cache directory is set.
		 */
		private long cacheSize;
		private boolean shouldLog;
		@Nullable
		private Dispatcher dispatcher;
		@Nullable
		private ConnectionPool connectionPool;
		@Nullable
		private String userAgent;
		/**
		 * Boxed so that null keeps OkHttp's default, which is distinct from an explicit false.
		 */
		@Nullable
		private Boolean retryOnConnectionFailure;
		@Nullable
		private EventListener eventListener;
		private final List<Interceptor> interceptors = new ArrayList<>();
		/**
		 * -1 marks a timeout as unset. build applies only values of 0 and up, and OkHttp reads 0
		 * as no timeout.
		 */
		private long connectTimeoutMillis = -1;
		private long readTimeoutMillis = -1;
		private long writeTimeoutMillis = -1;
		private boolean usePurgeInterceptor;

		public Builder setCache(File cacheDir, long cacheSize) {
			this.cacheDir = cacheDir;
			this.cacheSize = cacheSize;
			return this;
		}

		/**
		 * Logs each request and its response code.
		 */
		public Builder setShouldLog(boolean shouldLog) {
			this.shouldLog = shouldLog;
			return this;
		}

		public Builder setDispatcher(Dispatcher dispatcher) {
			this.dispatcher = dispatcher;
			return this;
		}

		public Builder setConnectionPool(ConnectionPool connectionPool) {
			this.connectionPool = connectionPool;
			return this;
		}

		/**
		 * Sent as the User-Agent header of every request; a null one leaves OkHttp's.
		 */
		public Builder setUserAgent(@Nullable String userAgent) {
			this.userAgent = userAgent;
			return this;
		}

		public Builder setRetryOnConnectionFailure(boolean retry) {
			this.retryOnConnectionFailure = retry;
			return this;
		}

		public Builder setEventListener(EventListener eventListener) {
			this.eventListener = eventListener;
			return this;
		}

		/**
		 * Interceptors run in the order added.
		 */
		public Builder addInterceptor(Interceptor interceptor) {
			interceptors.add(interceptor);
			return this;
		}

		public Builder setConnectionTimeout(int timeout, TimeUnit unit) {
			// For example, 30 SECONDS is stored as 30000.
			connectTimeoutMillis = unit.toMillis(timeout);
			return this;
		}

		public Builder setReadTimeout(int timeout, TimeUnit unit) {
			readTimeoutMillis = unit.toMillis(timeout);
			return this;
		}

		public Builder setWriteTimeout(int timeout, TimeUnit unit) {
			writeTimeoutMillis = unit.toMillis(timeout);
			return this;
		}

		/**
		 * With the purge interceptor, a response the server marks "Pragma: no-cache" loses that
		 * header, so its Cache-Control alone decides whether it is cached.
		 */
		public Builder setUsePurgeInterceptor(boolean usePurgeInterceptor) {
			this.usePurgeInterceptor = usePurgeInterceptor;
			return this;
		}

		public OkHttpClient build() {
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			if (cacheDir != null) {
				builder.cache(new Cache(cacheDir, cacheSize));
			}
			if (dispatcher != null) {
				builder.dispatcher(dispatcher);
			}
			if (connectionPool != null) {
				builder.connectionPool(connectionPool);
			}
			if (retryOnConnectionFailure != null) {
				builder.retryOnConnectionFailure(retryOnConnectionFailure);
			}
			if (eventListener != null) {
				builder.eventListener(eventListener);
			}
			if (userAgent != null) {
				// Copied into a local so the client keeps this value even if the Builder's field
				// changes later; header() replaces any User-Agent already on the request.
				final String agent = userAgent;
				builder.addInterceptor(chain -> chain.proceed(
						chain.request().newBuilder().header("User-Agent", agent).build()));
			}
			if (shouldLog) {
				// Its chain.proceed runs the caller's interceptors, so the code it logs is the one
				// they return.
				builder.addInterceptor(OkHttpHelper::logCall);
			}
			for (Interceptor interceptor : interceptors) {
				builder.addInterceptor(interceptor);
			}
			if (usePurgeInterceptor) {
				// As a network interceptor it edits the response before the cache decides whether
				// to store it; cache hits never pass through it.
				builder.addNetworkInterceptor(chain -> chain.proceed(chain.request())
						.newBuilder()
						.removeHeader("Pragma")
						.build());
			}
			if (connectTimeoutMillis >= 0) {
				builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
			}
			if (readTimeoutMillis >= 0) {
				builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
			}
			if (writeTimeoutMillis >= 0) {
				builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
			}
			return builder.build();
		}
	}

	private static Response logCall(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		// Both lines are logged at debug level under the "OkHttp" tag.
		Timber.tag("OkHttp").d("--> %s %s", request.method(), request.url());
		Response response = chain.proceed(request);
		Timber.tag("OkHttp").d("<-- %d %s", response.code(), request.url());
		return response;
	}
}
