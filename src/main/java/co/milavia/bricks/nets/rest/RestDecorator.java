/*
 * Builds one Retrofit instance from settings collected by a fluent Builder, and hands out service
 * proxies from it. Builder.build checks that an endpoint is set. It merges the registered header
 * providers with optional User-Agent and Accept providers into a fresh set, and passes everything
 * to the private constructor. The constructor wraps a supplied OkHttpClient with a
 * HeaderInterceptor when there are providers. It adds caller call-adapter factories ahead of the
 * RxJava2 factory and builds Retrofit once, and create and getRetrofit then share that instance.
 */
package co.milavia.bricks.nets.rest;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RestDecorator {

    private final Retrofit retrofit;

    private RestDecorator(@Nullable OkHttpClient okHttpClient,
                          String endpoint,
                          @Nullable Converter.Factory converter,
                          @Nullable ExecutorService executorService,
                          Set<RestHeaderProvider> headerProviders,
                          Set<CallAdapter.Factory> callAdapters) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        if (okHttpClient != null) {
            // Providers are attached only to a supplied client. newBuilder derives a copy carrying
            // the extra interceptor and leaves the caller's client unchanged.
            if(headerProviders != null && headerProviders.size() > 0) {
                OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
                clientBuilder.addInterceptor(new HeaderInterceptor(headerProviders));
                retrofitBuilder.client(clientBuilder.build());
            } else {
                retrofitBuilder.client(okHttpClient);
            }
        }
        // A null executor leaves Retrofit's default callback executor in place.
        if (executorService != null) {
            retrofitBuilder.callbackExecutor(executorService);
        }
        retrofitBuilder
                .baseUrl(endpoint)
                .addConverterFactory(converter);
        // Retrofit consults call-adapter factories in the order they were added, so caller
        // factories take precedence over the RxJava2 factory appended after them.
        for (CallAdapter.Factory factory : callAdapters) {
            retrofitBuilder.addCallAdapterFactory(factory);
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    /**
     * Returns a proxy implementing the given service interface, backed by the one shared Retrofit
     * configuration.
     */
    public <T> T create(Class<T> serviceClass) {
       return retrofit.create(serviceClass);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static class Builder {
        private OkHttpClient client;
        private String endpoint;
        private Converter.Factory converter;
        @Nullable
        private ExecutorService executorService;
        /**
         * ArraySet keeps providers unique by equals, so registering the same provider twice adds
         * it once.
         */
        private final Set<RestHeaderProvider> headerProviders = new ArraySet<>();
        private final Set<CallAdapter.Factory> callAdapterFactories = new ArraySet<>();
        private String userAgent;
        private String acceptHeader;

        public Builder addFactory(CallAdapter.Factory factory) {
            this.callAdapterFactories.add(factory);
            return this;
        }

        public RestDecorator build() {
            // build throws NullPointerException when no endpoint was set.
            Objects.requireNonNull(endpoint);
            // A fresh set per build keeps the User-Agent and Accept providers out of
            // headerProviders, so calling build several times does not pile them up.
            Set<RestHeaderProvider> providers = new ArraySet<>();
            providers.addAll(headerProviders);
            if (!TextUtils.isEmpty(userAgent)) {
                // The anonymous provider reads the builder field each time it is asked, so a later
                // setUserAgent on this builder changes the value sent by decorators already built.
                providers.add(new RestHeaderProvider() {
                    @Override
                    public String getName() {
                        return "User-Agent";
                    }

                    @Override
                    public String getValue() {
                        return userAgent;
                    }
                });
            }
            if (!TextUtils.isEmpty(acceptHeader)) {
                providers.add(new RestHeaderProvider() {
                    @Override
                    public String getName() {
                        return "Accept";
                    }

                    @Override
                    public String getValue() {
                        return acceptHeader;
                    }
                });
            }
            return new RestDecorator(client, endpoint, converter, executorService, providers, callAdapterFactories);
        }

        public Builder registerHeaderProvider(RestHeaderProvider headerProvider) {
            headerProviders.add(headerProvider);
            return this;
        }

        public Builder setAcceptHeader(String acceptHeader) {
            this.acceptHeader = acceptHeader;
            return this;
        }

        public Builder setClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return this;
        }

        public Builder setConverter(Converter.Factory converter) {
            this.converter = converter;
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setExecutorService(@Nullable ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }
    }

    /**
     * Rebuilds the request once per active provider. addHeader appends, so a name given by several
     * providers, or already on the request, is sent more than once.
     */
    private class HeaderInterceptor implements Interceptor {

        @NonNull
        private final Set<RestHeaderProvider> headerProviders;

        public HeaderInterceptor(@NonNull Set<RestHeaderProvider> headerProviders) {
            this.headerProviders = headerProviders;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            for (RestHeaderProvider headerProvider : this.headerProviders) {
                // isActual is checked on every request, so a provider can switch its header on or
                // off between calls.
                if (headerProvider.isActual()) {
                    originalRequest = originalRequest
                            .newBuilder()
                            .addHeader(headerProvider.getName(), headerProvider.getValue())
                            .build();
                }
            }
            return chain.proceed(originalRequest);
        }
    }
}
