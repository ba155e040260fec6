package mobi.garlavel.rest.retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() resolves Retrofit from its provider and wraps it in a new
 * GarlaVelOAuthRequest; reuse is left to the component's scoping.
 */
public final class GarlaVelOAuthRequest_Factory implements Factory<GarlaVelOAuthRequest> {
    private final Provider<Retrofit> retrofitProvider;

    public GarlaVelOAuthRequest_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static GarlaVelOAuthRequest_Factory create(Provider<Retrofit> retrofitProvider) {
        return new GarlaVelOAuthRequest_Factory(retrofitProvider);
    }

    public static GarlaVelOAuthRequest newInstance(Retrofit retrofit) {
        return new GarlaVelOAuthRequest(retrofit);
    }

    @Override // javax.inject.Provider
    public GarlaVelOAuthRequest get() {
        return newInstance(this.retrofitProvider.get());
    }
}
