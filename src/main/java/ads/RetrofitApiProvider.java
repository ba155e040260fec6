/*
 * Produces RestApi: get() resolves the Retrofit instance and passes it to
 * AppModule.provideRetrofitApi.
 */
package ads;

import mobi.garlavel.rest.retrofit.Retrofit;
import restapi.RestApi;

public final class RetrofitApiProvider implements dagger.internal.Factory<RestApi> {
    private final AppModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public RetrofitApiProvider(AppModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RestApi get() {
        // Retrofit is resolved on every call, before the module runs.
        return provideRetrofitApi(module, retrofitProvider.get());
    }

    public static RetrofitApiProvider create(AppModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new RetrofitApiProvider(module, retrofitProvider);
    }


    public static RestApi provideRetrofitApi(AppModule module, Retrofit retrofit) {
        // A null from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRetrofitApi(retrofit));
    }
}
